/*
 * Declares the requests the transaction detail screen can make. Results go to the view given to
 * attachView, and cancelRequests stops any that are still running.
 */
package com.elbelia.fjb.features.transaction.detail;

public interface TransactionDetailPresenter {

    void attachView(final TransactionDetailView view);

    void cancelRequests();

    void getTransactionDetail(final String transactionId);

    void confirmProductReceived(final String transactionId);

    void getInvoice(final String transactionId);

    void pickup(final String transactionId);
}
