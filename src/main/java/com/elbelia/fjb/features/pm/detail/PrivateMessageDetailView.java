/*
 * Callback contract from the detail presenter to PrivateMessageDetailFragment. showMessage may
 * first be called with null, for an empty cache, before the server copy arrives. A delete response
 * must be checked for success on the response itself.
 */
package com.elbelia.fjb.features.pm.detail;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

import app.feed.Post2;

/**
 * What PrivateMessageDetailPresenter reports: the loaded message or its load error
 * (showMessage / showLoadError), and the result or error of a delete (onDeleteResult /
 * showDeleteError).
 */
public interface PrivateMessageDetailView {

    void showMessage(Post2 message);

    void showLoadError(ApiError error);

    void onDeleteResult(BaseResponse response);

    void showDeleteError(ApiError error);
}
