/*
 * Callbacks the presenter uses to read the list's side, query and status filter at load time and
 * to hand back loaded pages or errors.
 */
package com.elbelia.fjb.features.transaction.list;

import app.feed.CursoredList;
import app.feed.Invoice;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.enums.TransactionStatus;

public interface TransactionListView {
    boolean isBuying();

    String getSearchQuery();

    void onTransactionAdded(ApiError error);

    TransactionStatus getStatusFilter();

    void onTransactionUpdated(ApiError error);

    void onDataLoaded(CursoredList<Invoice> invoices);
}
