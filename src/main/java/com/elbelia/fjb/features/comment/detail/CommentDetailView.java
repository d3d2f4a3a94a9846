/*
 * Callbacks the presenter uses to hand the screen a loaded comment thread, a post response after a
 * reply, or an ApiError for a failed load or post.
 */
package com.elbelia.fjb.features.comment.detail;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.PostResponse;

import app.feed.ForumThread;
import app.listing.model.MultiplePostDetail;

public interface CommentDetailView {
    void showLoadError(ApiError error);

    void showComment(MultiplePostDetail<ForumThread> multiplePostDetail);

    void showPostError(ApiError error);

    void showPostSuccess(PostResponse post);
}
