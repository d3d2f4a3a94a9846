/*
 * Declares Retrofit endpoints for listing and changing a user's subscriptions to forum categories,
 * threads, videos, lapak and classified items. Most listing calls take a caller-built query map
 * for paging or filtering. The change calls come in pairs that share a path and differ by HTTP
 * method: POST subscribes and DELETE unsubscribes.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.GenericResponse;
import com.elbelia.core.data.model.response.PromoResponse;
import com.elbelia.core.data.model.response.ThreadListResponse2;
import com.elbelia.core.data.model.response.ThreadResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * getSubscribedCategories returns a Single while the other calls return an Observable, so callers need separate
 * handling for them.
 */
public interface SubscribeApi {
    @GET("v1/user/subscription/forums")
    Single<GenericResponse<PromoResponse>> getSubscribedCategories(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters and returns a bare list rather than a wrapped response. Its path also
     * lacks the v1/ prefix that the listing call above it uses.
     */
    @GET("subscribe/classified")
    Observable<List<PromoResponse>> getSubscribedClassified();

    @GET("v1/user/subscription/threads")
    Observable<GenericResponse<ThreadResponse>> getSubscribedForumThreads(@QueryMap Map<String, String> params);

    @GET("v1/subscribe/lapak")
    Observable<ThreadListResponse2> getSubscribedLapak(@QueryMap Map<String, String> params);

    @GET("v1/user/subscription/videos")
    Observable<GenericResponse<ThreadResponse>> getSubscribedVideoThreads(@QueryMap Map<String, String> params);

    @POST("subscribe/forum/{categoryId}")
    Observable<BaseResponse> subscribeCategory(@Path("categoryId") String categoryId);

    /**
     * A null term is left out of the query string, but threadId must be non-null because Retrofit
     * rejects null path values.
     */
    @POST("subscribe/thread/{threadId}")
    Observable<BaseResponse> subscribeThread(@Path("threadId") String threadId, @Query("term") String term);

    @DELETE("subscribe/forum/{categoryId}")
    Observable<BaseResponse> unsubscribeCategory(@Path("categoryId") String categoryId);

    @DELETE("subscribe/thread/{threadId}")
    Observable<BaseResponse> unsubscribeThread(@Path("threadId") String threadId, @Query("term") String term);
}
