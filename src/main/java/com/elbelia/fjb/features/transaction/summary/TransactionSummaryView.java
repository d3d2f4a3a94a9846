/*
 * Callbacks the presenter uses to drive the screen: spinner state, the row list and an error
 * message.
 */
package com.elbelia.fjb.features.transaction.summary;

import com.elbelia.core.data.model.PairStringWithCount;

import java.util.List;

public interface TransactionSummaryView {

    void setLoading(boolean loading);

    void showTransactions(List<PairStringWithCount> items);

    void showError(String message);
}
