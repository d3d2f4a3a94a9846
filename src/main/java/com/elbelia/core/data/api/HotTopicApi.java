/*
 * Declares Retrofit endpoints for hot topics, both returning RxJava 2 Singles. A list call takes
 * arbitrary query parameters, and a detail call addresses one topic by its slug in the path.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.HotTopicDetailResponse;
import com.elbelia.core.data.model.response.HotTopicResponse;
import com.elbelia.core.data.model.response.DefaultResponse3;

import io.reactivex.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface HotTopicApi {

    @GET("v1/hot_topics")
    @NotNull
    Single<DefaultResponse3<HotTopicResponse>> getHotTopics(@QueryMap @NotNull Map<String, String> queryParam);

    /**
     * The slug fills one path segment and is URL-encoded by Retrofit, while queryParam entries
     * become further query parameters.
     */
    @GET("v1/hot_topic_detail/{topic_name_slug}")
    @NotNull
    Single<HotTopicDetailResponse> getHotTopicDetail(@Path("topic_name_slug") @NotNull String topicNameSlug,
            @QueryMap @NotNull Map<String, String> queryParam);

}
