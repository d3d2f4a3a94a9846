/*
 * Presenter contract: a paged observable source of invoice lists that also takes the view it
 * queries.
 */
package com.elbelia.fjb.features.transaction.list;

import app.feed.CursoredList;
import app.feed.Invoice;

import com.elbelia.fjb.base.endless.ObservablePresenter;

public interface TransactionListPresenter extends ObservablePresenter<CursoredList<Invoice>> {

    void attachView(TransactionListView view);
}
