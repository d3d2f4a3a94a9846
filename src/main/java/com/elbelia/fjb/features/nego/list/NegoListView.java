/*
 * Callbacks from the presenter: a refreshed first page of trades, and errors from both refresh and
 * paging.
 */
package com.elbelia.fjb.features.nego.list;

import com.elbelia.core.data.model.ApiError;

import app.feed.CursoredList;
import app.feed.Trade;

public interface NegoListView {
    void onItemsLoaded(CursoredList<Trade> items);
    void onError(ApiError error);
}
