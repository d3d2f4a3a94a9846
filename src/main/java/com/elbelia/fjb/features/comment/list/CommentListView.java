/*
 * Callbacks the presenter makes on the fragment for list-load results and completion, reply-post
 * success and failure, and the outcome of the reply-permission check.
 */
package com.elbelia.fjb.features.comment.list;

import app.feed.ForumThread;
import app.listing.model.MultipleThreadDetail;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.PostResponse;

public interface CommentListView {

    void onCommentsLoaded(MultipleThreadDetail<ForumThread> detail);

    void showComments();

    void onSendSuccess(PostResponse response);

    /**
     * The presenter reports list-load failures here.
     */
    void onSendError(ApiError error);

    /**
     * The presenter reports reply-post failures here.
     */
    void onLoadError(ApiError error);

    void onVerificationRequired(ApiError error);

    /**
     * content is the reply text that just passed the permission check.
     */
    void onCommentReported(String content);
}
