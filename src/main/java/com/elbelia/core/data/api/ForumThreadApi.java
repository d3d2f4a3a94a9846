/*
 * Retrofit endpoints for forum threads and posts. They cover post id lookups, nested comments,
 * threads and posts, replies, thread creation, edits, rating, notification settings, moderation
 * marks, media embedding, upload status and polls. Return types are mixed: Retrofit Call objects
 * run only when executed or enqueued, and RxJava 1 Observables and the RxJava 2 Single run on
 * subscription. Fields marked Nullable are dropped from the form body by Retrofit when null.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.ActionResponse;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.EmbedMediaResponse;
import com.elbelia.core.data.model.response.ForumThreadResponse;
import com.elbelia.core.data.model.response.NestedCommentResponse;
import com.elbelia.core.data.model.response.Poll;
import com.elbelia.core.data.model.response.PostIdInfoResponse;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.core.data.model.response.ThreadPageResponse;

import io.reactivex.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ForumThreadApi {

    /**
     * Both id lookups return PostIdInfoResponse: this one starts from a thread id under v3, and
     * getRootPostId starts from a post id under v2.
     */
    @GET("v3/forum_thread/{thread_id}/last")
    @NotNull
    Call<PostIdInfoResponse> getLastPostId(@Path("thread_id") @NotNull String threadId);

    @GET("v2/forum_post/{post_id}/root")
    @NotNull
    Call<PostIdInfoResponse> getRootPostId(@Path("post_id") @NotNull String postId);

    /**
     * The include list is fixed in the path, and entries in parameters, such as paging keys, are
     * appended after it.
     */
    @GET("v3/posts/{post_id}?include=thread,root_post")
    @NotNull
    Call<NestedCommentResponse> getNestedComment(
            @Path("post_id") @NotNull String postId,
            @QueryMap @NotNull Map<String, String> parameters
    );

    /**
     * Returns the same response type as getThread, but the thread is found from a post id sent as
     * the post query parameter.
     */
    @GET("v3/threads?include=thread,similar,first_post")
    @NotNull
    Observable<ForumThreadResponse> getThreadByPostId(
            @Query("post") @NotNull String postId,
            @QueryMap @NotNull Map<String, String> parameters
    );

    @GET("v3/threads/{threadId}?include=thread,similar,first_post")
    @NotNull
    Observable<ForumThreadResponse> getThread(
            @Path("threadId") @NotNull String threadId,
            @QueryMap @NotNull Map<String, String> parameters);

    /**
     * An older v1 post read with a fixed field selection in the path, returning the
     * ThreadPageResponse type.
     */
    @GET("v1/forum_post/{postId}?field=thread,thread_id,total_post,current_page,per_page,open,total_page,posts,profilepicture,post_username,post_userid,title,decoded,dateline,text,profilepicture,usertitle,post_id,reputation_box,pagetext,pagetext_noquote,enable_reputation,vote,total_vote,last_edited,reply_post&include=similar")
    @NotNull
    Observable<ThreadPageResponse> getPost(@Path("postId") @NotNull String postId, @QueryMap @NotNull Map<String, String> parameters);

    /**
     * title is Nullable and is omitted from the body when null, leaving only thread_id and
     * message.
     */
    @FormUrlEncoded
    @POST("v1/forum_post")
    @NotNull
    Observable<PostResponse> replyThread(
            @Field("thread_id") @NotNull String threadId,
            @Field("title") @Nullable String title,
            @Field("message") @NotNull String message
    );

    /**
     * Posts to the same v1/forum_post endpoint as replyThread and adds the parent_post field. It
     * returns a Call, so it runs only when executed or enqueued.
     */
    @FormUrlEncoded
    @POST("v1/forum_post")
    @NotNull
    Call<PostResponse> replyNestedComment(
            @Field("thread_id") @NotNull String threadId,
            @Field("title") @Nullable String title,
            @Field("message") @NotNull String message,
            @Field("parent_post") @NotNull String parentPostId
    );

    /**
     * draft_id, share and add_to_warehouse are omitted when null. add_to_warehouse is a boxed
     * Integer so that it can be left out.
     */
    @FormUrlEncoded
    @POST("v1/forum_thread")
    @NotNull
    Observable<PostResponse> createThread(
            @Field("forum_id") @NotNull String forumId,
            @Field("title") @NotNull String title,
            @Field("message") @NotNull String message,
            @Field("draft_id") @Nullable String draftId,
            @Field("share") @Nullable String shareThreadPreviewJson,
            @Field("add_to_warehouse") @Nullable Integer addToWarehouse
    );

    @FormUrlEncoded
    @POST("v1/forum_post/{postId}/edit")
    @NotNull
    Observable<BaseResponse> editPost(
            @Path("postId") @NotNull String postId,
            @Field("title") @NotNull String title,
            @Field("message") @NotNull String message,
            @Field("reason") @NotNull String reason
    );

    /**
     * rate is a primitive int and is sent on every call.
     */
    @FormUrlEncoded
    @POST("v1/thread/{threadId}/rate")
    @NotNull
    Observable<BaseResponse> rateThread(
            @Path("threadId") @NotNull String threadId,
            @Field("rate") int rate
    );

    /**
     * post_notification is a primitive int and is sent on every call.
     */
    @FormUrlEncoded
    @POST("v2/forum_post/{post_id}/notification")
    @NotNull
    Call<BaseResponse> setPostNotification(
            @Path("post_id") @NotNull String postId,
            @Field("post_notification") int postNotification
    );

    /**
     * posts is one form field, so several post ids travel as one caller-built string. reason is
     * Nullable and is left out when null.
     */
    @FormUrlEncoded
    @POST("v3/posts/marks/deletes")
    @NotNull
    Call<BaseResponse> deletePost(@Field("posts") @NotNull String posts, @Field("reason") @Nullable String reason);

    @FormUrlEncoded
    @POST("v3/posts/marks/undeletes")
    @NotNull
    Call<BaseResponse> undeletePost(@Field("posts") @NotNull String posts);

    @FormUrlEncoded
    @POST("v3/posts/marks/approval")
    @NotNull
    Call<BaseResponse> approvePost(@Field("posts") @NotNull String posts);

    @FormUrlEncoded
    @POST("v3/posts/marks/unapproval")
    @NotNull
    Call<BaseResponse> unapprovePost(@Field("posts") @NotNull String posts);

    /**
     * Returns an RxJava 2 Single, which emits either one response or one error.
     */
    @FormUrlEncoded
    @POST("v1/embed_url")
    @NotNull
    Single<EmbedMediaResponse> embedMedia(@Field("url") @NotNull String url);

    /**
     * The file's md5 name fills the path. The video check below has the same shape on a separate
     * path.
     */
    @GET("v1/image_upload_status/{md5Filename}")
    @NotNull
    Observable<ActionResponse> getImageUploadStatus(@Path("md5Filename") @NotNull String md5Filename);

    @GET("v1/video_upload_status/{md5Filename}")
    @NotNull
    Observable<ActionResponse> getVideoUploadStatus(@Path("md5Filename") @NotNull String md5Filename);

    //poll endpoints
    @GET("v1/forum_thread/{threadId}/poll")
    @NotNull
    Observable<Poll> getPoll(
            @Path("threadId") @NotNull String threadId,
            @QueryMap @NotNull Map<String, String> parameters
    );

    /**
     * Uses the same path as getPoll: the GET reads the poll and this POST submits answers, with
     * several answer ids carried in the single answer_id string.
     */
    @FormUrlEncoded
    @POST("v1/forum_thread/{threadId}/poll")
    @NotNull
    Observable<BaseResponse> submitPoll(
            @Path("threadId") @NotNull String threadId,
            @Field("answer_id") @NotNull String answerIds
    );
}
