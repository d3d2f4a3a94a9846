package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.Forum;
import com.elbelia.core.data.model.response.MultipleForumListResponse;

import io.reactivex.u_2;

import java.util.List;

import retrofit2.http.GET;

import rx.c_2;

public interface ForumListApi {

    /**
     * The body converts straight into a List, without the ListResponse wrapper used elsewhere.
     */
    @GET("v1/categories")
    c_2<List<Forum>> getFjbCategories();

    @GET("v1/forumlist")
    u_2<MultipleForumListResponse> getCategories();
}
