/*
 * Retrofit endpoints for forum moderation and community data: marking threads deleted, undeleted,
 * approved or unapproved, a generic mark action, app bridging data, a community's thread list and
 * forum settings. Most methods return Retrofit Call objects, which send nothing until execute or
 * enqueue is called. getForumSettings instead returns an RxJava 1 Observable.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.AppBridgingResponse;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CommunityThreadListResponse;
import com.elbelia.core.data.model.response.ForumSettings;
import com.elbelia.core.data.model.response.ListResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ForumApi {

    /**
     * threads is a single form field, so several thread ids are sent as one string built by the
     * caller.
     */
    @FormUrlEncoded
    @POST("v3/threads/marks/deletes")
    @NotNull
    Call<BaseResponse> deleteThreads(@Field("threads") @NotNull String threads, @Field("reason") @NotNull String reason);

    @FormUrlEncoded
    @POST("v3/threads/marks/undeletes")
    @NotNull
    Call<BaseResponse> undeleteThreads(@Field("threads") @NotNull String threads);

    @FormUrlEncoded
    @POST("v3/threads/marks/approval")
    @NotNull
    Call<BaseResponse> approveThreads(@Field("threads") @NotNull String threads);

    @FormUrlEncoded
    @POST("v3/threads/marks/unapproval")
    @NotNull
    Call<BaseResponse> unapproveThreads(@Field("threads") @NotNull String threads);

    /**
     * action fills the path, so this one method reaches any marks endpoint, including the four
     * fixed ones above, e.g. action "deletes" posts to v3/threads/marks/deletes.
     */
    @FormUrlEncoded
    @POST("v3/threads/marks/{action}")
    @NotNull
    Call<BaseResponse> markThreads(@Path("action") @NotNull String action, @Field("threads") @NotNull String threads);

    @GET("v1/app_bridging")
    @NotNull
    Call<ListResponse<AppBridgingResponse>> getAppBridging();

    @GET("v3/communities/{communityId}/threads?include=community,subforums,moderators")
    @NotNull
    Call<CommunityThreadListResponse> getThreadList(
            @Path("communityId") @NotNull String communityId,
            @QueryMap @NotNull Map<String, String> parameters
    );

    @GET("v1/forum/settings")
    @NotNull
    rx.Observable<ForumSettings> getForumSettings();
}
