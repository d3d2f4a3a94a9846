/*
 * Defines the presenter calls the status fragment makes: attach, load and cancel.
 */
package com.elbelia.fjb.features.buynowstatus;

public interface BuyNowStatusPresenter {

    void cancelRequest();

    void attachView(BuyNowStatusView buyNowStatusView);

    void loadTransaction(String transactionId);
}
