/*
 * Declares Retrofit endpoints for private messages kept in folders, returning RxJava 1
 * Observables. A message is addressed by its folder id and message id in the path. The same
 * pm/{pmFolderId}/{pmId} path is read with GET, removed with DELETE and moved with a form POST.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.PmListResponse;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.PrivateMessage;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface PmApi {

    @GET("pm/{pmFolderId}")
    Observable<PmListResponse> getPrivateMessages(@Path("pmFolderId") String pmFolderId, @QueryMap Map<String, String> options);

    /**
     * night_mode is sent as a query string and, being a String, is left out when null.
     */
    @GET("pm/{pmFolderId}/{pmId}")
    Observable<PrivateMessage> getPrivateMessage(@Path("pmFolderId") String pmFolderId,
                                                 @Path("pmId") String pmId,
                                                 @Query("night_mode") String night_mode);

    @DELETE("pm/{pmFolderId}/{pmId}")
    Observable<BaseResponse> deletePrivateMessage(@Path("pmFolderId") String pmFolderId,
                                                  @Path("pmId") String pmId);

    @FormUrlEncoded
    @POST("pm")
    Observable<BaseResponse> postPrivateMessage(
            @Field("subject") String subject,
            @Field("recipient") String recipient,
            @Field("message") String message);

    /**
     * The target folder travels in the folder_name form field.
     */
    @FormUrlEncoded
    @POST("pm/{pmFolderId}/{pmId}")
    Observable<BaseResponse> movePrivateMessage(@Path("pmFolderId") String pmFolderId, @Path("pmId") String pmId,
                                                @Field("folder_name") String folderId);

    /**
     * Several ids travel in one path segment, so the caller builds their joined form. The status
     * field is sent as given.
     */
    @FormUrlEncoded
    @POST("pm/{pmIds}")
    Observable<BaseResponse> markReadUnreadPrivateMessages(@Path("pmIds") String pmIds,
                                                           @Field("status") String status);
}
