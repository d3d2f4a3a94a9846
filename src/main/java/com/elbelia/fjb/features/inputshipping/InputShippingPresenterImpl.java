/*
 * Submits a shipping invoice number through the repository and reports the outcome to the attached
 * view. Only one submission runs at a time: the subscription field marks a request as active and
 * is cleared once the stream terminates. detachView unsubscribes so a pending result is not
 * delivered afterwards. The view reference itself is kept until the next attachView.
 */
package com.elbelia.fjb.features.inputshipping;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;

import rx.functions.Action0;

import app.injection.PostCategoryRepository;

import app.repo.TransformerFactory;

import app.util.SubscriptionUtils;

import rx.Subscription;

import javax.inject.Inject;

public class InputShippingPresenterImpl extends DefaultErrorHandler implements InputShippingPresenter {
    private InputShippingView view;

    private final PostCategoryRepository postCategoryRepository;

    private final TransformerFactory schedulerProvider;

    private Subscription subscription;

    @Inject
    public InputShippingPresenterImpl(TransformerFactory schedulerProvider,
                                      PostCategoryRepository postCategoryRepository) {
        this.schedulerProvider = schedulerProvider;
        this.postCategoryRepository = postCategoryRepository;
    }

    @Override
    public void attachView(InputShippingView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void submitShippingInvoice(String invoiceId, String shippingId) {
        // A second confirm while a request is active is ignored, not queued.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        // The factory's transformer is applied before subscribing. Errors go to
        // BaseErrorSubscriber with this presenter as its handler and are then passed to the view.
        subscription = postCategoryRepository.submitShippingInformation(invoiceId, shippingId)
                .compose(schedulerProvider.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Cleared after both completion and error so that the next submit is
                        // allowed.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    // Last emitted response, reported once the stream completes
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable e, ApiError error) {
                        super.notifyError(e, error);

                        view.onSubmitError(error);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // If the stream completes without emitting anything, response is still
                        // null when it is passed to onSubmitSuccess.
                        response = baseResponse;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                        view.onSubmitSuccess(response);
                    }
                });
    }
}
