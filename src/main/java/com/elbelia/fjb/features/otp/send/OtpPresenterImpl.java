/*
 * Requests an OTP for a tier from the repository, hands the response to the attached view, then
 * keeps the subscription open for a ten-second timer so repeated calls in that window are ignored.
 * The subscription field is the shared state: requestOtp checks it and the chain clears it when it
 * ends. Errors go first through the inherited default handling and then to the view. Completion
 * reaches the view only once the timer ends. attachView must be called before any response or
 * error arrives, since every callback dereferences the view field.
 */
package com.elbelia.fjb.features.otp.send;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.OtpResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import rx.functions.Action0;
import rx.functions.Func1;
import app.model.Tier;
import app.injection.AuthRepository;
import app.repo.TransformerFactory;
import app.error.BaseErrorSubscriber;
import app.util.SubscriptionUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class OtpPresenterImpl extends DefaultErrorHandler implements OtpPresenter {
    protected final TransformerFactory schedulerProvider;
    protected final AuthRepository otpRepository;

    private Subscription subscription;
    private OtpView view;

    @Inject
    public OtpPresenterImpl(TransformerFactory schedulerProvider, AuthRepository otpRepository) {
        this.schedulerProvider = schedulerProvider;
        this.otpRepository = otpRepository;
    }

    @Override
    public void attachView(OtpView view) {
        this.view = view;
    }

    @Override
    public void requestOtp(Tier tier) {
        // A call made while the previous chain is still held sends no request and produces no view
        // callback.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        // After a response, keep the request active for 10 seconds to block repeated requests
        subscription = otpRepository.requestOtp(tier)
                .flatMap(new Func1<OtpResponse, Observable<Long>>() {
                    @Override
                    public Observable<Long> call(OtpResponse otpResponse) {
                        // Runs for each response, successful or not, before the timer starts; an
                        // error from the repository skips this step and goes straight to the
                        // subscriber.
                        view.onOtpResponse(otpResponse);
                        return Observable.timer(10000L, TimeUnit.MILLISECONDS);
                    }
                })
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Cleared on completion or error so the guard at the top of requestOtp no
                        // longer sees the finished chain.
                        subscription = null;
                    }
                })
                .compose(schedulerProvider.<Long>getTransformer())
                .subscribe(new BaseErrorSubscriber<Long>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The base subscriber was given this presenter as its error handler, so
                        // default handling runs before the view hears of the error.
                        super.notifyError(throwable, apiError);
                        view.onOtpError(throwable, apiError);
                    }

                    @Override
                    public void onCompleted() {
                        // Fires only after the timer, about ten seconds after the response was
                        // delivered.
                        view.onOtpRequestCompleted();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // we don't care about the values passed.
                    }
                });
    }

}
