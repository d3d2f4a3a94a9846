/*
 * Presenter contract for the checkout screen: attach a view, request a payment token, detach.
 */
package com.elbelia.fjb.features.ccop;

public interface CcopPresenter {
    void attachView(CcopView view);

    void detachView();

    void getBrankasPaymentToken();
}
