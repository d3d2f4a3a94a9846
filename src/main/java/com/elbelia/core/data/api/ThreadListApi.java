/*
 * Fetches a forum's thread list with counts. A null tags value is dropped from the query, and map
 * entries become further query parameters.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ThreadCountResponse2;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ThreadListApi {
    @GET("threadlist/{forumId}")
    Observable<ThreadCountResponse2> getThreadList(@Path("forumId") String forumId, @Query("tags") String tags, @QueryMap Map<String, String> params);
}
