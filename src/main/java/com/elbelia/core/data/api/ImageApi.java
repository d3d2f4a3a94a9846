/*
 * Declares Retrofit multipart upload endpoints for images, each returning an RxJava 1 Observable
 * that emits the parsed server response. Callers build the MultipartBody.Part values themselves.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.UrlResponse;
import com.elbelia.core.data.model.response.ImageResponse;
import com.elbelia.core.data.model.response.UrlHashResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ImageApi {

    /**
     * Sends two image parts in one multipart request.
     */
    @Multipart
    @POST("v1/fjb_image")
    Observable<UrlResponse> uploadImageFjb(@Part MultipartBody.Part image1, @Part MultipartBody.Part image2);

    @Multipart
    @POST("image")
    Observable<UrlResponse> uploadImage(@Part MultipartBody.Part image);

    /**
     * The image travels in the multipart body while type is sent as a query parameter.
     */
    @Multipart
    @POST("v1/image/identity")
    Observable<UrlHashResponse> uploadIdentityImage(@Part MultipartBody.Part image, @Query("type") String type);

    /**
     * The action path segment chooses the upload target under v1/image.
     */
    @Multipart
    @POST("v1/image/{action}")
    Observable<ImageResponse> uploadInternalImage(@Part MultipartBody.Part image, @Path("action") String action);
}
