/*
 * Declares Retrofit search endpoints, mostly returning RxJava 1 Observables. The user, classified,
 * lapak and forum searches take the keyword as the q query parameter plus a map of extra options.
 * The lapak and forum searches fix include=facet in the URL.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.SearchForumResponse;
import com.elbelia.core.data.model.response.FacetedSearchResponse;
import com.elbelia.core.data.model.response.SearchItemsResponse;
import com.elbelia.core.data.model.response.ItemListResponse;
import com.elbelia.core.data.model.response.RegisteredUserResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SearchApi {
    @GET("search/user")
    Observable<ItemListResponse> searchUser(@Query("q") String username, @QueryMap Map<String, String> pageOption);

    @GET("search/classified")
    Observable<SearchItemsResponse> searchFjb(@Query("q") String keyword, @QueryMap Map<String, String> options);

    /**
     * Retrofit appends q and the option entries after the fixed include=facet parameter.
     */
    @GET("v1/search/lapak?include=facet")
    Observable<FacetedSearchResponse> searchLapak(@Query("q") String keyword, @QueryMap Map<String, String> options);

    @GET("v1/search/forum?include=facet")
    Observable<SearchForumResponse> searchForum(@Query("q") String keyword, @QueryMap Map<String, String> options);

    /**
     * Returns an RxJava 2 Single. Because limit is a primitive int, it is always sent.
     */
    @GET("v1/top_keyword/active")
    Single<ListResponse<String>> getTopKeywords(@Query("limit") int limit);

    /**
     * Unlike the other searches, this one posts the keyword and limit as form fields rather than
     * query parameters.
     */
    @FormUrlEncoded
    @POST("v1/search/user_registered")
    Observable<RegisteredUserResponse> searchRegisteredUser(@Field("username") String keyword, @Field("limit") int limit);

}
