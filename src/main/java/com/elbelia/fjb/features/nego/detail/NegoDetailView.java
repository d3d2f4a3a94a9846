/*
 * Callbacks a negotiation detail presenter uses to show a loaded negotiation, an error, or the end
 * of loading.
 */
package com.elbelia.fjb.features.nego.detail;

import app.feed.Trade;

import com.elbelia.core.data.model.ApiError;

public interface NegoDetailView {

    void onLoadingFinished();

    void showNego(Trade nego);

    void showError(ApiError apiError);

}
