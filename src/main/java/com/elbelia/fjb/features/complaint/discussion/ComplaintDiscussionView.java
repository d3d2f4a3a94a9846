/*
 * Callbacks the discussion presenter uses to push results: the first or replaced page of items,
 * the complaint details and their load completion, and a submit response. Failures arrive as an
 * ApiError through separate callbacks for load-more, submit, refresh (onDeleteError) and complaint
 * loading.
 */
package com.elbelia.fjb.features.complaint.discussion;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

import app.feed.CursoredList;
import app.feed.Product;
import app.feed.ThreadDetail;

public interface ComplaintDiscussionView {

    void onDataLoaded(CursoredList<Product> items);

    void onLoadError(ApiError error);

    void onSubmitSuccess(BaseResponse response);

    void onSubmitError(ApiError error);

    void onDeleteError(ApiError error);

    void onComplaintLoaded();

    void onComplaintReceived(ThreadDetail complaint);

    void onComplaintError(ApiError error);

}
