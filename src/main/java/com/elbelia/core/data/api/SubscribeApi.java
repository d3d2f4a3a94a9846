package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.GenericResponse;
import com.elbelia.core.data.model.response.PromoResponse;
import com.elbelia.core.data.model.response.ThreadListResponse2;
import com.elbelia.core.data.model.response.ThreadResponse;

import io.reactivex.u_2;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.c_2;

/**
 * getSubscribedCategories returns u_2 while the other calls return c_2, so callers need separate
 * handling for them.
 */
public interface SubscribeApi {
    @GET("v1/user/subscription/forums")
    u_2<GenericResponse<PromoResponse>> getSubscribedCategories(@QueryMap Map<String, String> params);

    /**
     * Has no "v1/" prefix, unlike the listing calls around it.
     */
    @GET("subscribe/classified")
    c_2<List<PromoResponse>> getSubscribedClassified();

    @GET("v1/user/subscription/threads")
    c_2<GenericResponse<ThreadResponse>> getSubscribedForumThreads(@QueryMap Map<String, String> params);

    @GET("v1/subscribe/lapak")
    c_2<ThreadListResponse2> getSubscribedLapak(@QueryMap Map<String, String> params);

    @GET("v1/user/subscription/videos")
    c_2<GenericResponse<ThreadResponse>> getSubscribedVideoThreads(@QueryMap Map<String, String> params);

    /**
     * Subscribe and unsubscribe share one path and differ only in the method, POST here and DELETE
     * below.
     */
    @POST("subscribe/forum/{categoryId}")
    c_2<BaseResponse> subscribeCategory(@Path("categoryId") String categoryId);

    /**
     * A null term is dropped from the query by Retrofit, so the request goes out without it.
     */
    @POST("subscribe/thread/{threadId}")
    c_2<BaseResponse> subscribeThread(@Path("threadId") String threadId, @Query("term") String term);

    @DELETE("subscribe/forum/{categoryId}")
    c_2<BaseResponse> unsubscribeCategory(@Path("categoryId") String categoryId);

    @DELETE("subscribe/thread/{threadId}")
    c_2<BaseResponse> unsubscribeThread(@Path("threadId") String threadId, @Query("term") String term);
}
