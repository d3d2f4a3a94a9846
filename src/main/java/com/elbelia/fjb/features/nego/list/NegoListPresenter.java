/*
 * Extends the endless presenter contract for a trade list with the view to report to, and with the
 * status filter and list type that decide what each page fetch returns.
 */
package com.elbelia.fjb.features.nego.list;

import com.elbelia.fjb.base.endless.ObservablePresenter;

import app.feed.CursoredList;
import app.feed.Trade;

public interface NegoListPresenter extends ObservablePresenter<CursoredList<Trade>> {
    void attachView(NegoListView listView);

    void setStatusFilter(NegoListFilter status);

    void setListType(NegoListType listType);
}
