/*
 * Declares one Retrofit GET for a user's posts, with the user id in the path and other options
 * mapped to query parameters.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.EmptyHeaderSection;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MyPostApi {
    @GET("mypost/{userId}")
    Observable<EmptyHeaderSection> getMyPosts(@Path("userId") String userId, @QueryMap Map<String, String> options);
}
