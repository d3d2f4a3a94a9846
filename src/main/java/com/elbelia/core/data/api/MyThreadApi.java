/*
 * Declares one Retrofit GET for a user's threads, with the user id in the path and options mapped
 * to query parameters, parsed into a ThreadCountResponse.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ThreadCountResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MyThreadApi {
    @GET("mythread/{userId}")
    Observable<ThreadCountResponse> getMyThreads(@Path("userId") String userId, @QueryMap Map<String, String> options);
}
