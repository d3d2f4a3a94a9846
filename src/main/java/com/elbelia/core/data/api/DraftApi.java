package com.elbelia.core.data.api;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.DraftListResponse;
import com.elbelia.core.data.model.response.SaveDraftResponse;
import com.elbelia.core.data.model.response.ThreadDraftResponse;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * A null forumId is left out of the form, so the draft is saved without a forum.
 * deleteThreadDrafts sends one "id" query value, so several ids must already be joined into that
 * string. The GET on {draftId} and the DELETE on "all" share a prefix but differ by method.
 * Editing reuses POST on the id path, and no single-draft DELETE exists.
 */
public interface DraftApi {

    /**
     * add new draft of thread to the server
     *
     * @param forumId        - forumId
     * @param title          - thread title
     * @param content        - thread content
     * @return SaveDraftResponse
     */
    @NotNull
    @POST("v1/draft/thread")
    @FormUrlEncoded
    Observable<SaveDraftResponse> saveThreadDraft(@Field("forum_id") @Nullable String forumId,
                                           @Field("title") @NotNull String title,
                                           @Field("content") @NotNull String content);

    /**
     * update draft
     *
     * @param id             - the draft id
     * @param forumId        - forum id
     * @param title          - thread title
     * @param content        - thread content
     * @return SaveDraftResponse
     */
    @NotNull
    @POST("v1/draft/thread/{id}")
    @FormUrlEncoded
    Observable<SaveDraftResponse> editThreadDraft(@Path("id") @NotNull String id,
                                           @Field("forum_id") @Nullable String forumId,
                                           @Field("title") @NotNull String title,
                                           @Field("content") @NotNull String content);

    /**
     * get list of draft thread
     *
     * @param queryMap - pagination queryMap e.g. page & page_size
     * @return list of draft threads
     */
    @NotNull
    @GET("v1/draft/thread")
    Observable<DraftListResponse> getThreadDrafts(@QueryMap @NotNull Map<String, String> queryMap);

    /**
     * get thread drafts
     *
     * @param draftId The draft id
     * @return a thread draft containing thread title and content
     */
    @NotNull
    @GET("v1/draft/thread/{draftId}")
    Observable<ThreadDraftResponse> getThreadDraft(@Path("draftId") @NotNull String draftId);

    /**
     * delete thread from draft by list of draft ids
     *
     * @param ids - the draft id
     * @return BaseResponse (on success)
     */
    @NotNull
    @DELETE("v1/draft/thread")
    Observable<BaseResponse> deleteThreadDrafts(@Query("id") @NotNull String ids);

    /**
     * delete all thread drafts
     *
     * @return BaseResponse (on success)
     */
    @NotNull
    @DELETE("v1/draft/thread/all")
    Observable<BaseResponse> deleteAllThreadDrafts();

}
