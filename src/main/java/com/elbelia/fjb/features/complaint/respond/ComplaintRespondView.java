/*
 * Callbacks the presenter uses to report how a submit ended.
 */
package com.elbelia.fjb.features.complaint.respond;

import com.elbelia.core.data.model.ApiError;

public interface ComplaintRespondView {
    void onSaveSuccess();
    void onSaveFailed(ApiError error);
}
