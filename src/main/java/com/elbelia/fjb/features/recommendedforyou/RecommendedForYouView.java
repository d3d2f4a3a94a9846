/*
 * Callbacks for refresh errors (showError) and load-more failures (showFailure).
 */
package com.elbelia.fjb.features.recommendedforyou;

import com.elbelia.core.data.model.ApiError;

public interface RecommendedForYouView {
    void showError(ApiError message);
    void showFailure(ApiError message);
}
