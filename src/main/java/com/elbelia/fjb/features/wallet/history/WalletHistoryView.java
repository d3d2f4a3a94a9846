/*
 * Callbacks from presenter to fragment: one error method each for refresh and load-more failures,
 * plus onHistoryLoaded for each appended page.
 */
package com.elbelia.fjb.features.wallet.history;

import app.feed.CursoredList;
import app.feed.Variant;

import com.elbelia.core.data.model.ApiError;

public interface WalletHistoryView {
    void onTransactionAdded(ApiError apiError);

    void onTransactionUpdated(ApiError apiError);

    void onHistoryLoaded(CursoredList<Variant> variants);
}
