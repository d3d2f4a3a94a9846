/*
 * Sends a password-reset request for the entered value and reports the outcome to the attached
 * view. submitEmail starts at most one request at a time, tracked in subscription. The stream runs
 * through the injected scheduler transformer; errors go to DefaultErrorHandler and then
 * view.onError, and success is reported on completion. attachView must be called before
 * submitEmail, and unsubscribe cancels a running request.
 */
package com.elbelia.fjb.features.password.forgot;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.Subscription;

/**
 * Implementation of {@link ForgotPasswordPresenter}.
 */

public class ForgotPasswordPresenterImpl extends DefaultErrorHandler implements ForgotPasswordPresenter {

    private final TransformerFactory schedulers;
    private final PhonePostRepository repository;

    private ForgotPasswordView view;
    /**
     * Non-null while a request may still be running; reset to null after the stream terminates so
     * a later submit can start.
     */
    private Subscription subscription;

    @Inject
    public ForgotPasswordPresenterImpl(TransformerFactory schedulers, PhonePostRepository repository) {
        this.schedulers = schedulers;
        this.repository = repository;
    }


    @Override
    public void unsubscribe() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void attachView(ForgotPasswordView view) {
        this.view = view;
    }

    @Override
    public void submitEmail(String phoneNumber) {
        // A tap during a running request is dropped instead of starting a second one.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = repository.resetPassword(phoneNumber)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .compose(schedulers.<BaseResponse>getTransformer())
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {

                    // Last item emitted, passed to onSuccess on completion; it is null if the
                    // stream completes without emitting.
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable e, ApiError error) {
                        super.notifyError(e, error);
                        view.onError(error);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        response = baseResponse;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.onSuccess(response);
                    }
                });
    }
}
