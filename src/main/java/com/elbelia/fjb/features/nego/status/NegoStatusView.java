/*
 * Callbacks through which the presenter reports that loading ended, a loaded negotiation, or an
 * error.
 */
package com.elbelia.fjb.features.nego.status;

import app.feed.Trade;

import com.elbelia.core.data.model.ApiError;

public interface NegoStatusView {
    void hideLoading();
    void showNego(Trade response);
    void showError(ApiError error);
}
