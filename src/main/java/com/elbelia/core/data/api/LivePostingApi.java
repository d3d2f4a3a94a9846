/*
 * Declares one Retrofit GET for the live post feed, paged by a cursor and limit and narrowed by a
 * filter string. A null cursor or filter is left out of the query.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.EmptyDataHolder;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LivePostingApi {

    @GET("v1/livepost")
    Observable<EmptyDataHolder> getLivePosting(@Query("cursor") String cursor, @Query("limit") int limit,
                                               @Query("filter") String filter);
}
