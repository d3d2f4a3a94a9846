/*
 * Runs the two network calls behind the form: a permission check whose phone value is reported to
 * the view as the OTP token, and the bank account submission. Each call has its own subscription
 * that guards against starting it twice. The guard is cleared after the stream ends, so later
 * calls can run again. Errors go through the inherited error handling and are then passed to the
 * view. detachView unsubscribes both streams so nothing is delivered once the view is gone.
 */
package com.elbelia.fjb.features.bankaccount.form;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.BankAccountPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.BankAccountRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Subscription;

public class BankAccountFormPresenterImpl extends DefaultErrorHandler implements BankAccountFormPresenter {

    private final BankAccountRepository bankAccountRepository;
    private final TransformerFactory schedulers;
    private BankAccountFormView view;

    /**
     * Non-null only while a call is running. doAfterTerminate sets it back to null.
     */
    private Subscription tokenSubscription;
    private Subscription submitSubscription;

    @Inject
    public BankAccountFormPresenterImpl(TransformerFactory schedulers, BankAccountRepository bankAccountRepository) {
        this.schedulers = schedulers;
        this.bankAccountRepository = bankAccountRepository;
    }

    @Override
    public void attachView(BankAccountFormView view) {
        this.view = view;
    }

    @Override
    public void requestOtp() {
        // A call made while a token request is still running is ignored, so repeated resumes do
        // not stack requests.
        if (SubscriptionUtils.isActive(tokenSubscription)) {
            return;
        }

        tokenSubscription = bankAccountRepository.checkAddPermission()
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        tokenSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ContactResponse>(this) {
                    // Holds the phone from the most recent onNext. It stays null if the stream
                    // completes without emitting.
                    private String phone;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onVerificationError(apiError);
                    }

                    @Override
                    public void onNext(ContactResponse contactResponse) {
                        this.phone = contactResponse.getPhone();
                    }

                    @Override
                    public void onCompleted() {
                        // Whatever phone was held at completion is passed to the view as the
                        // token.
                        view.onTokenReceived(phone);
                    }
                });
    }

    @Override
    public void detachView() {
        // Both requests are cancelled together. A null or finished subscription is passed along as
        // it is.
        SubscriptionUtils.unsubscribeAll(tokenSubscription, submitSubscription);
    }

    @Override
    public void submitForm(BankAccountPostForm bankAccountPostForm) {
        // The same guard as in requestOtp stops a second submit while one is running.
        if (SubscriptionUtils.isActive(submitSubscription)) {
            return;
        }

        submitSubscription = bankAccountRepository.addBankAccount(bankAccountPostForm)
                .compose(schedulers.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        submitSubscription = null;
                    }
                }).subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    private BaseResponse response;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onSubmitError(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        this.response = baseResponse;
                    }

                    @Override
                    public void onCompleted() {
                        // The view gets the last response seen, or null if none was emitted.
                        super.onCompleted();
                        view.onSubmitResult(response);
                    }
                });
    }
}
