/*
 * Runs the sign-up request for the attached view. The repository's observable passes through the
 * scheduler transformer and is subscribed with an error-aware subscriber, which reports success,
 * field errors or a message back to the view. attachView must be called before signUp, because
 * every callback uses the view; detachView unsubscribes the current request.
 */
package com.elbelia.fjb.features.signup;

import com.elbelia.core.data.model.form.SignUpPostForm;
import com.elbelia.core.data.model.response.RegisterResponse;
import com.elbelia.core.domain.ElbeliaHttpException;
import com.elbelia.fjb.base.DefaultErrorHandler;

import subscriber.ErrorSubscriber;
import app.core.ValueMapConverterKt;
import app.injection.AuthRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscription;

public class SignUpPresenterImpl extends DefaultErrorHandler implements SignUpPresenter {
    private final TransformerFactory schedulers;
    private final AuthRepository repository;
    /**
     * Set by attachView and never cleared in this class; the subscriber callbacks call it
     * directly.
     */
    private SignUpView view;
    /**
     * Holds only the latest request; a new signUp call overwrites it, so detachView ends only that
     * one.
     */
    private Subscription subscription;

    @Inject
    public SignUpPresenterImpl(TransformerFactory schedulers, AuthRepository repository) {
        this.schedulers = schedulers;
        this.repository = repository;
    }

    @Override
    public void attachView(SignUpView view) {
        this.view = view;
    }

    @Override
    public void signUp(SignUpPostForm form) {
        subscription = repository.signUp(form)
                .compose(schedulers.getTransformer())
                .subscribe(new ErrorSubscriber<RegisterResponse>() {

                    @Override
                    public void onCompleted() {
                        // Success is reported when the request completes, not when the response
                        // item arrives, and that item is ignored.
                        view.onSignUpSuccess();
                    }

                    @Override
                    public void onNext(RegisterResponse registerResponse) {
                        // Do nothing
                    }

                    @Override
                    public boolean handleHttpException(@NotNull String key, @NotNull ElbeliaHttpException exception) {
                        // Field-level details from the HTTP error are turned into a string map for
                        // the view, and the default handling then still runs through super.
                        view.showValidationErrors(
                                ValueMapConverterKt.toStringValues(exception.getErrorDetails())
                        );
                        return super.handleHttpException(key, exception);
                    }

                    @Override
                    public void handleError(@NotNull String key, @NotNull Throwable exception) {
                        // When the exception has no message, the error key is shown instead.
                        String message = exception.getMessage() != null
                                ? exception.getMessage()
                                : key;
                        view.onError(message);
                    }
                });
    }

    @Override
    public void detachView() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }
}
