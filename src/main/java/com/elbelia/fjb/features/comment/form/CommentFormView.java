/*
 * Callbacks the presenter uses to report results to the form. The fragment's implementation of
 * each one dismisses the loading dialog, and insertImageFromUrl does so once the image load
 * finishes.
 */
package com.elbelia.fjb.features.comment.form;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.PostResponse;

public interface CommentFormView {

    void onImageUploaded(PostResponse response);

    void onCommentPosted(BaseResponse response);

    void insertImageFromUrl(String url);

    void onCommentFailed(ApiError apiError);

    void onEditFailed(ApiError apiError);

    void onVerificationRequired(ApiError apiError);

    void onUploadFailed(ApiError apiError);

    void hideLoading();

}
