/*
 * Operations the summary fragment calls on its presenter: attach the view, load or conditionally
 * reload one side's summaries, and drop the running subscription.
 */
package com.elbelia.fjb.features.transaction.summary;

import com.elbelia.fjb.features.transaction.list.TransactionSide;

public interface TransactionSummaryPresenter {

    void loadTransactions(TransactionSide transactionType);

    void attachView(TransactionSummaryView view);

    void unsubscribe();

    void refreshIfNeeded(boolean hasItems, TransactionSide transactionType);
}
