/*
 * Retrofit endpoints for marketplace listing threads: reading a thread page by thread id or by
 * post id, reading a post, replying, bumping, editing a post's listing fields and creating a
 * listing. The two thread reads carry a fixed field selection and include=similar in their path
 * strings, and the parameters map adds query keys such as the page. Write calls send form bodies,
 * and every method returns an RxJava 1 Observable.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.core.data.model.response.PostResponse;
import com.elbelia.core.data.model.response.ThreadPageResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FjbThreadApi {

    /**
     * Retrofit keeps the query written in the path and appends the parameters entries after it, so
     * a key in parameters that repeats field or include is sent twice instead of replacing the
     * fixed value.
     */
    @GET("v1/fjb_thread/{threadId}?field=thread,thread_id,total_post,current_page,per_page,open,total_page,posts,profilepicture,post_username,post_userid,title,decoded,dateline,text,profilepicture,usertitle,post_id,reputation_box,pagetext,pagetext_noquote,enable_reputation&include=similar")
    Observable<ThreadPageResponse> getThread(@Path("threadId") String threadId, @QueryMap Map<String, String> parameters);

    /**
     * Finds the thread from one of its posts, with the post id passed in the post query parameter
     * rather than in the path.
     */
    @GET("v1/fjb_thread?field=thread,thread_id,total_post,current_page,per_page,open,total_page,posts,profilepicture,post_username,post_userid,title,title,decoded,dateline,text,profilepicture,usertitle,post_id,reputation_box,pagetext,pagetext_noquote,enable_reputation&include=similar")
    Observable<ThreadPageResponse> getThreadByPostId(@Query("post") String postId, @QueryMap Map<String, String> parameters);

    @GET("v1/fjb_post/{postId}")
    Observable<ThreadPageResponse> getPost(@Path("postId") String postId, @QueryMap Map<String, String> parameters);

    @FormUrlEncoded
    @POST("v1/fjb_post")
    Observable<PostResponse> replyThread(@Field("thread_id") String threadId,
                                         @Field("title") String title,
                                         @Field("message") String message);

    /**
     * The bump is a POST with no body, keyed only by the thread id.
     */
    @POST("v1/fjb_thread/{threadId}/sundul")
    Observable<BumpResponse> bumpThread(@Path("threadId") String threadId);

    /**
     * price is a primitive long, so it is always sent, while null string fields are omitted. The
     * listing fields match createThread, but the edit is addressed by post id.
     */
    @FormUrlEncoded
    @POST("v1/fjb_post/{postId}/edit")
    Observable<BaseResponse> editPost(@Path("postId") String postId,
                                      @Field("title") String title,
                                      @Field("message") String message,
                                      @Field("prefix") String prefix,
                                      @Field("condition") String condition,
                                      @Field("price") long price,
                                      @Field("search_tags") String searchTags,
                                      @Field("location") String location);

    @FormUrlEncoded
    @POST("v1/fjb_thread")
    Observable<PostResponse> createThread(@Field("forum_id") String forumId,
                                          @Field("title") String title,
                                          @Field("message") String message,
                                          @Field("prefix") String prefix,
                                          @Field("condition") String condition,
                                          @Field("price") long price,
                                          @Field("search_tags") String searchTags,
                                          @Field("location") String location);
}
