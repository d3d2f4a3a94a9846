package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.FeedbackResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.c_2;

public interface SpecialEventApi {
    /**
     * All query parameters come from the map. An empty map requests the bare path.
     */
    @GET("v1/elbelia/special_events")
    c_2<FeedbackResponse> getSpecialEvents(@QueryMap Map<String, String> params);
}
