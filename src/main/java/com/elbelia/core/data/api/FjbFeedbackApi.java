/*
 * Retrofit endpoints for feedback: reading a user's feedback list filtered by response and type,
 * and leaving feedback on an invoice.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ListResponse2;
import com.elbelia.core.data.model.response.MessageResponse;
import com.elbelia.core.data.model.response.PagedMetaResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FjbFeedbackApi {

    /**
     * response and type are named query parameters that Retrofit drops when null, and parameters
     * adds further query keys such as paging.
     */
    @GET("v1/user/{userId}/feedbacks")
    Observable<PagedMetaResponse<MessageResponse, ListResponse2>> get(@Path("userId") String userId,
        @Query("response") String response,
        @Query("type") String type,
        @QueryMap Map<String, String> parameters);

    @FormUrlEncoded
    @POST("v1/fjb/invoices/{invoiceId}/feedbacks")
    Observable<BaseResponse> create(@Path("invoiceId") String invoiceId,
        @Field("response") String response,
        @Field("message") String message);
}
