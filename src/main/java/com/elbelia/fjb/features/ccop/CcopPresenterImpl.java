/*
 * Fetches a payment token from the transaction repository for the checkout view, applies the
 * schedulers transformer, and reports either the token or the API error to the attached view. At
 * most one request runs at a time: the subscription field holds it while active and is cleared
 * when it ends. Errors go through the inherited default handling first and then to the view.
 */
package com.elbelia.fjb.features.ccop;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.PaymentTokenResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.TransactionRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Subscription;

/**
 * Presentation layer untuk CCOP. Secara khusus handle operasi pembayaran dengan menggunakan saldo Brankas.
 */
public class CcopPresenterImpl extends DefaultErrorHandler implements CcopPresenter {
    private final TransactionRepository transactionRepository;
    private final TransformerFactory schedulers;
    private Subscription subscription;
    private CcopView view;

    @Inject
    public CcopPresenterImpl(TransformerFactory schedulers, TransactionRepository transactionRepository) {
        this.schedulers = schedulers;
        this.transactionRepository = transactionRepository;
    }

    @Override
    public void getBrankasPaymentToken() {
        // A request made while another is active is dropped rather than queued, e.g. two quick
        // requests from the page lead to one fetch and one token delivery.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = transactionRepository.getBrankasPaymentToken()
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Clearing the field after completion or error lets the next request
                        // start.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<PaymentTokenResponse>(this) {
                    private PaymentTokenResponse response;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);

                        view.onPaymentError(apiError);
                    }

                    @Override
                    public void onNext(PaymentTokenResponse response) {
                        // Keeps only the latest value; the view is told at completion, so a stream
                        // that completes without emitting passes null.
                        this.response = response;
                    }

                    @Override
                    public void onCompleted() {
                        view.onPaymentTokenReceived(response);
                    }
                });
    }

    @Override
    public void attachView(CcopView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Cancels an in-flight request so neither the token nor the error reaches the view
        // afterwards.
        SubscriptionUtils.unsubscribeAll(subscription);
    }
}
