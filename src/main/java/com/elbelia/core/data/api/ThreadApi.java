/*
 * Declares Retrofit endpoints for reading thread pages and posts, moving between neighbouring
 * threads, previewing markup, and posting or editing replies. The reads that return
 * ThreadPageResponse fix a field list in the URL and let the caller add more query parameters
 * through a map. Next and previous navigation is keyed by forum id and a last-post timestamp.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.EmptyCursorResponse;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.core.data.model.response.ThreadPageResponse;
import com.elbelia.core.data.model.response.ThreadPreviewResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ThreadApi {
    @GET("v1/post/{threadId}/permissions")
    Observable<ContactResponse> checkReplyPostPermission(@Path("threadId") String threadId);

    @FormUrlEncoded
    @POST("v1/post/{postId}/edit")
    Observable<BaseResponse> editPost(@Path("postId") String postId, @Field("title") String title, @Field("message") String message);

    /**
     * The long timestamp is written into the path as its decimal text, so 1500000000 becomes the
     * segment after forumId.
     */
    @GET("v1/thread/{forumId}/{lastPostTimestamp}/next")
    Observable<EmptyCursorResponse> getNextThread(@Path("forumId") String forumId, @Path("lastPostTimestamp") long lastPostTimestamp);

    @GET("v1/post/{postId}")
    Observable<ThreadPageResponse> getPost(@Path("postId") String postId, @QueryMap Map<String, String> params);

    @GET("v1/thread/{forumId}/{lastPostTimestamp}/prev")
    Observable<EmptyCursorResponse> getPreviousThread(@Path("forumId") String forumId, @Path("lastPostTimestamp") long lastPostTimestamp);

    /**
     * The fixed field and include parameters stay in the URL and map entries are added after them.
     * A map key such as field is appended as a second parameter rather than replacing the fixed
     * one.
     */
    @GET("v1/thread/{threadId}?field=thread,thread_id,total_post,current_page,per_page,open,total_page,posts,profilepicture,post_username,post_userid,title,decoded,dateline,text,profilepicture,usertitle,post_id,reputation_box,pagetext,pagetext_noquote,enable_reputation&include=similar,more_from_seller")
    Observable<ThreadPageResponse> getThread(@Path("threadId") String threadId, @QueryMap Map<String, String> params);

    @GET("v1/thread?field=thread,thread_id,total_post,current_page,per_page,open,total_page,posts,profilepicture,post_username,post_userid,title,title,decoded,dateline,text,profilepicture,usertitle,post_id,reputation_box,pagetext,pagetext_noquote,enable_reputation&include=similar")
    Observable<ThreadPageResponse> getThreadByPostId(@Query("post") String postId, @QueryMap Map<String, String> params);

    /**
     * nightMode is sent as a string form field, so the caller chooses its textual form.
     */
    @FormUrlEncoded
    @POST("v1/thread/preview")
    Observable<ThreadPreviewResponse> previewThread(@Field("text") String text, @Field("night_mode") String nightMode);

    @FormUrlEncoded
    @POST("v1/post")
    Observable<PostResponse> replyThread(@Field("thread_id") String threadId, @Field("title") String title, @Field("message") String message);
}
