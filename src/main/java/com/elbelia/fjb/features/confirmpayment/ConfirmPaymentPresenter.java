/*
 * Contract the fragment uses: attach a view, send a confirmation with an optional image path, then
 * detach.
 */
package com.elbelia.fjb.features.confirmpayment;

import app.model.TransferConfirmation;

public interface ConfirmPaymentPresenter {
    void attachView(ConfirmPaymentView view);

    void detachView();

    void confirmPayment(TransferConfirmation paymentRequest, String imageFilePath);
}
