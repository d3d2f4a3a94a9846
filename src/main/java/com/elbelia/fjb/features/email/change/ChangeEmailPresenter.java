/*
 * Sends the old email, new email and password to the repository's validateChangeEmail call and
 * reports the outcome to the attached ChangeEmailView. One subscription at a time is tracked in a
 * field: a call made while it is active is dropped, and the field is cleared once the stream
 * terminates. On errors the view is told first, then the DefaultErrorHandler base handles them
 * through BaseErrorSubscriber. attachView must come before changeEmail, because every callback
 * goes to view.
 */
package com.elbelia.fjb.features.email.change;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.ChangeEmailPostForm;
import com.elbelia.core.data.model.response.PhoneResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import rx.functions.Action0;

import rx.Subscription;

import javax.inject.Inject;

public class ChangeEmailPresenter extends DefaultErrorHandler {

    private final TransformerFactory schedulerProvider;
    private final PhonePostRepository repository;
    private ChangeEmailView view;
    private Subscription subscription;

    @Inject
    public ChangeEmailPresenter(TransformerFactory schedulerProviderFactory, PhonePostRepository repository) {
        this.schedulerProvider = schedulerProviderFactory;
        this.repository = repository;
    }

    public void onDestroy() {
        // Cancels a running request when the fragment's view is destroyed.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    public void attachView(ChangeEmailView view) {
        this.view = view;
    }

    public void changeEmail(ChangeEmailPostForm postForm) {
        // Protects against repeated taps: while a request is running, further calls return without
        // starting another one.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        String oldEmail = postForm.getOldEmail();
        String newEmail = postForm.getNewEmail();
        String password = postForm.getPassword();

        subscription = repository.validateChangeEmail(oldEmail, newEmail, password)
                .compose(schedulerProvider.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                }).subscribe(new BaseErrorSubscriber<PhoneResponse>(this) {
                    // onNext may run several times and only the last value is kept; on completion
                    // that value is handed over, or null if no item arrived.
                    private String phone;

                    @Override
                    public void notifyError(Throwable e, ApiError error) {
                        view.showError(error);
                        super.notifyError(e, error);
                    }

                    @Override
                    public void onNext(PhoneResponse apiResult) {
                        phone = apiResult.getPhone();
                    }

                    @Override
                    public void onCompleted() {
                        view.onChangeEmailSuccess(phone);
                    }
                });
    }
}
