/*
 * Declares Retrofit GETs for a user's WTS threads under v1/mywts. The full, active and sold_out
 * lists take the same user id and option map, and all parse into ThreadListResponse.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ThreadListResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MyWtsApi {
    @GET("v1/mywts/{userId}")
    Observable<ThreadListResponse> getMyWts(@Path("userId") String userId, @QueryMap Map<String, String> options);

    @GET("v1/mywts/active/{userId}")
    Observable<ThreadListResponse> getMyWtsActive(@Path("userId") String userId, @QueryMap Map<String, String> options);

    @GET("v1/mywts/sold_out/{userId}")
    Observable<ThreadListResponse> getMyWtsSoldOut(@Path("userId") String userId, @QueryMap Map<String, String> options);
}
