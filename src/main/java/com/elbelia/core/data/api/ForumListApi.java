/*
 * Retrofit endpoints for category lists that mix an RxJava 1 Observable with an RxJava 2 Single,
 * so call adapters for both must be registered.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.Forum;
import com.elbelia.core.data.model.response.MultipleForumListResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface ForumListApi {

    @GET("v1/categories")
    Observable<List<Forum>> getFjbCategories();

    @GET("v1/forumlist")
    Single<MultipleForumListResponse> getCategories();
}
