/*
 * Declares one Retrofit GET for latest products. It filters by a forum_ids query value and adds
 * any extra query parameters from queryParam.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ThreadPage;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LatestProductsApi {
    @GET("v1/latest_products")
    Observable<ThreadPage> getLatestProducts(@Query("forum_ids") String forumIds, @QueryMap Map<String, String> queryParam);
}
