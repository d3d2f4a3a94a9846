/*
 * Declares Retrofit endpoints for lapak threads and posts, all returning RxJava 1 Observables.
 * Create, reply and edit each have a matching permissions GET that returns a ContactResponse.
 * Thread reads fix a long field list and include=similar in the URL, and pass paging through a
 * query map. Form posts send their arguments as URL-encoded fields, so numbers and booleans are
 * written as their string forms.
 */
package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.AdditionalItemResponse;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.BumpResponse;
import com.elbelia.core.data.model.response.ThreadPageResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface LapakThreadApi {
    /**
     * Checks create permission for the category id placed in the path.
     */
    @GET("v1/lapak/{categoryId}/permissions")
    Observable<ContactResponse> checkCreateThreadPermission(@Path("categoryId") String categoryId);

    /**
     * Creates a thread in the forum given by forumId. Price and weight are sent as longs, discount
     * as a float and freeShipping as true or false, and pictures travels as a single string field.
     * The primitive fields are always sent.
     */
    @FormUrlEncoded
    @POST("v1/lapak")
    Observable<PostResponse> createThread(@Field("forum_id") String forumId,
                                          @Field("title") String title,
                                          @Field("message") String message,
                                          @Field("prefix") String prefix,
                                          @Field("condition") String condition,
                                          @Field("price") long price,
                                          @Field("search_tags") String searchTags,
                                          @Field("location") String location,
                                          @Field("discount") float discount,
                                          @Field("pictures") String pictures,
                                          @Field("payment_mechanism") String paymentOption,
                                          @Field("custom_shipping_method") String shippingOption,
                                          @Field("weight") long weight,
                                          @Field("free_shipping") boolean freeShipping
    );

    /**
     * Fetches one page of a thread. Retrofit keeps the fixed field and include parameters from the
     * URL and appends the pageOption entries after them.
     */
    @GET("v1/lapak/{threadId}?field=thread,thread_id,total_post,current_page,per_page," +
            "open,total_page,posts,profilepicture,post_username,post_userid,title,decoded," +
            "dateline,text,profilepicture,usertitle,post_id,reputation_box,pagetext," +
            "pagetext_noquote,enable_reputation&include=similar")
    Observable<ThreadPageResponse> getThread(@Path("threadId") String threadId,
                                             @QueryMap Map<String, String> pageOption);

    /**
     * Fetches a single post by id as a ThreadPageResponse, with options passed through as query
     * parameters.
     */
    @GET("v1/lapak_post/{postId}")
    Observable<ThreadPageResponse> getPost(@Path("postId") String postId,@QueryMap Map<String, String> options);


    /**
     * Checks reply permission for a thread. The path sits under lapak_post even though the id is a
     * thread id.
     */
    @GET("v1/lapak_post/{threadId}/permissions")
    Observable<ContactResponse> checkReplyThreadPermission(@Path("threadId") String threadId);

    /**
     * Posts a reply to the thread with title and message as form fields.
     */
    @FormUrlEncoded
    @POST("v1/lapak_post")
    Observable<PostResponse> replyThread(@Field("thread_id") String threadId,
                                         @Field("title") String title,
                                         @Field("message") String message);

    /**
     * Permission check for editing, addressed by the id in the path.
     */
    @GET("v1/lapak_post/{threadId}/edit/permissions")
    Observable<ContactResponse> checkEditThreadPermission(@Path("threadId") String threadId);

    /**
     * Edits a post with the same field set as createThread except forum_id, and returns a
     * BaseResponse rather than a PostResponse.
     */
    @FormUrlEncoded
    @POST("v1/lapak_post/{postId}/edit")
    Observable<BaseResponse> editPost(@Path("postId") String postId,
                                      @Field("title") String title,
                                      @Field("message") String message,
                                      @Field("prefix") String prefix,
                                      @Field("condition") String condition,
                                      @Field("price") long price,
                                      @Field("search_tags") String searchTags,
                                      @Field("location") String location,
                                      @Field("discount") float discount,
                                      @Field("pictures") String pictures,
                                      @Field("payment_mechanism") String paymentOption,
                                      @Field("custom_shipping_method") String shippingOption,
                                      @Field("weight") long weight,
                                      @Field("free_shipping") boolean freeShipping
    );

    /**
     * Finds the thread page that holds a post by passing the post id as the post query parameter
     * next to the fixed field list. pageOption adds further query parameters.
     */
    @GET("v1/lapak?field=thread,thread_id,total_post,current_page,per_page," +
            "open,total_page,posts,profilepicture,post_username,post_userid,title," +
            "title,decoded,dateline,text,profilepicture,usertitle,post_id,reputation_box," +
            "pagetext,pagetext_noquote,enable_reputation&include=similar")
    Observable<ThreadPageResponse> getThreadByPostId(@Query("post") String postId,
                                                     @QueryMap Map<String, String> pageOption);

    /**
     * Uses the same path as editPost but sends only the prefix field.
     */
    @FormUrlEncoded
    @POST("v1/lapak_post/{postId}/edit")
    Observable<BaseResponse> editLapakPrefix(@Path("postId") String postId, @Field("prefix") String prefix );

    /**
     * Bumps the thread with a POST that has no body, so no form encoding is declared.
     */
    @POST("v1/lapak/{threadId}/sundul")
    Observable<BumpResponse> bumpThread(@Path("threadId") String threadId);
    /**
     * Fetches similar products for a thread from the fjb path rather than the lapak one, wrapped
     * in a ListResponse.
     */
    @GET("v1/fjb/similar_products/{threadId}")
    Observable<ListResponse<AdditionalItemResponse>> getSimilarProducts(@Path("threadId") String threadId);
}
