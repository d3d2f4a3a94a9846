/*
 * Callbacks that a presenter uses to hand the wallet balance and its chart points to the screen,
 * or to report a load error.
 */
package com.elbelia.fjb.features.wallet.summary;

import com.elbelia.core.data.model.ApiError;

import java.util.List;

import app.feed.OrderGroup;
import app.feed.Pair;

public interface WalletSummaryView {

    void showData(Pair<OrderGroup, List<Pair<Long, Long>>> data);

    void onLoadError(ApiError error);

    void onLoadCompleted(Pair<OrderGroup, List<Pair<Long, Long>>> data);

}
