/*
 * Declares one Retrofit GET for quoted posts that takes no user id. Options are mapped to query
 * parameters, and the result is wrapped in a GenericResponse.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.GenericResponse;
import com.elbelia.core.data.model.response.MyQuotedPostResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface MyQuotedPostApi {
    @GET("v1/user/quoted_posts")
    Observable <GenericResponse<MyQuotedPostResponse>> getMyQuotedPosts(@QueryMap Map<String, String> options);
}
