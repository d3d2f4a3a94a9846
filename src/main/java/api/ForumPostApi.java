/*
 * Declares generic post and thread calls, typed by thread type T and form type P. They cover
 * fetching one post or a page of posts, saving those results, creating and replying to threads,
 * editing posts and checking reply permission. Each save method takes the result type that its get
 * method emits, plus the same id and paging, but not mood.
 */
package api;

import app.feed.ForumThread;
import app.listing.model.MultiplePostDetail;
import app.listing.model.MultipleThreadDetail;
import com.elbelia.core.data.model.form.PostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.PostResponse;
import forum.param.PagingParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;

public interface ForumPostApi<T extends ForumThread, P extends PostForm> {

    @NotNull
    Observable<BaseResponse> editPost(@NotNull final String postId, @NotNull final P postForm);

    @NotNull
    Observable<ContactResponse> checkReplyPostPermission(@NotNull final String id);

    /**
     * mood is a nullable Boolean, so it has three states: true, false and null.
     */
    @NotNull
    Observable<MultiplePostDetail<T>> getPost(@NotNull final String id,
            @Nullable final Boolean mood);

    @NotNull
    Observable<MultipleThreadDetail<T>> getPosts(@NotNull final String id,
            @Nullable final PagingParam pagingParam, @Nullable final Boolean mood);

    void savePost(@NotNull final MultiplePostDetail<T> multiplePostDetail,
            @NotNull final String id);

    @NotNull
    Observable<PostResponse> createThread(@NotNull final String forumId, @NotNull final P threadForm);

    /**
     * Takes any PostForm, not only P, unlike editPost and createThread.
     */
    @NotNull
    Observable<PostResponse> replyThread(@NotNull final String threadId,
            @NotNull final PostForm postForm);

    void savePosts(@NotNull final MultipleThreadDetail<T> multipleThreadDetail,
            @NotNull final String id, @Nullable final PagingParam pagingParam);

    /**
     * Takes a url in place of the id that getPosts takes, with the same nullable paging and mood.
     */
    @NotNull
    Observable<MultipleThreadDetail<T>> getPostPage(@NotNull final String url,
            @Nullable final PagingParam pagingParam, @Nullable final Boolean mood);
}
