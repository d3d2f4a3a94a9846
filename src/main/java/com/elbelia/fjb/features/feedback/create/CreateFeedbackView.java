/*
 * Callbacks a feedback screen implements to learn whether sending succeeded or failed.
 */
package com.elbelia.fjb.features.feedback.create;

import com.elbelia.core.data.model.ApiError;

public interface CreateFeedbackView {
    void onFeedbackError(ApiError apiError);

    void onFeedbackCreated();
}
