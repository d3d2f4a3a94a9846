/*
 * Callbacks the complaint-detail presenter drives: a loaded thread, the end of a successful load,
 * or an API error.
 */
package com.elbelia.fjb.features.complaint.detail;

import app.feed.ThreadDetail;

import com.elbelia.core.data.model.ApiError;

public interface ComplaintDetailView {
    void showComplaint(ThreadDetail threadDetail);

    void hideLoading();

    void showError(ApiError error);
}
