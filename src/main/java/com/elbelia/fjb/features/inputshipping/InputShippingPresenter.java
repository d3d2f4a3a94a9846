/*
 * Submit logic behind the shipping form: attach, detach and submit.
 */
package com.elbelia.fjb.features.inputshipping;

public interface InputShippingPresenter {
    void attachView(InputShippingView view);

    void detachView();

    void submitShippingInvoice(String invoiceId, String shippingId);
}
