/*
 * Presenter results: an API error to show, or a created complaint.
 */
package com.elbelia.fjb.features.complaint.create;

import com.elbelia.core.data.model.ApiError;

public interface CreateComplaintView {

    void showError(ApiError apiError);

    void onComplaintCreated();
}
