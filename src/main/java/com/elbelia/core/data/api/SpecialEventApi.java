/*
 * Fetches special events as a FeedbackResponse, turning each entry of the caller's map into a
 * query parameter.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.FeedbackResponse;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SpecialEventApi {
    @GET("v1/elbelia/special_events")
    Observable<FeedbackResponse> getSpecialEvents(@QueryMap Map<String, String> params);
}
