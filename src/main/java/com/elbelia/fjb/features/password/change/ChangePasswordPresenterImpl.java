/*
 * Sends a password change through PhonePostRepository and reports the result to the attached view.
 * Only one request runs at a time: changePassword returns early while the stored subscription is
 * active, and that reference is cleared once the stream ends. Server field errors go to
 * showValidationErrors, other failures go to onError, and completion calls showSuccess with the
 * last response. attachView must come before changePassword, since every callback uses the view.
 */
package com.elbelia.fjb.features.password.change;

import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.domain.ElbeliaHttpException;
import com.elbelia.fjb.base.DefaultErrorHandler;

import subscriber.ErrorSubscriber;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import app.core.ValueMapConverterKt;
import app.util.SubscriptionUtils;

import rx.Subscription;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ChangePasswordPresenterImpl extends DefaultErrorHandler implements ChangePasswordPresenter {

    private final TransformerFactory transformerFactory;
    private final PhonePostRepository phonePostRepository;

    /**
     * The current request; cleared after completion or error, and unsubscribed by detachView.
     */
    private Subscription subscription;
    private ChangePasswordView view;


    private void clearSubscription() {
        subscription = null;
    }


    @Inject
    public ChangePasswordPresenterImpl(
            TransformerFactory transformerFactory,
            PhonePostRepository phonePostRepository
    ) {
        this.transformerFactory = transformerFactory;
        this.phonePostRepository = phonePostRepository;
    }

    @Override
    public void attachView(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Unsubscribing stops further callbacks from a request still in flight.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void changePassword(String currentPassword, String newPassword, String repeatPassword) {
        // A repeated tap during a request is dropped instead of sending a duplicate.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = phonePostRepository.changePassword(currentPassword, newPassword, repeatPassword)
                .doAfterTerminate(() -> clearSubscription())
                .compose(transformerFactory.getTransformer())
                .subscribe(new ErrorSubscriber<BaseResponse>() {
                    // Holds the last item from onNext; it stays null if the stream completes
                    // without an item, and showSuccess then receives null.
                    private BaseResponse response;

                    @Override
                    public boolean handleHttpException(@NotNull String errorMessage, @NotNull ElbeliaHttpException exception) {
                        view.showValidationErrors(ValueMapConverterKt.toStringValues(exception.getErrorDetails()));

                        return super.handleHttpException(errorMessage, exception);
                    }

                    @Override
                    public void handleError(@NotNull String errorMessage, @NotNull Throwable e) {
                        // The exception's own message takes precedence, and errorMessage is used
                        // only when that message is null.
                        view.onError(e.getMessage() != null ? e.getMessage() : errorMessage);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        response = baseResponse;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.showSuccess(response);
                    }
                });
    }
}
