/*
 * Sends the change-email form through PhonePostRepository and reports the outcome to the
 * ChangeEmailCallback set beforehand. The repository's Observable is composed with the
 * TransformerFactory transformer, and the subscription field serves as an in-flight guard:
 * changeEmail does nothing while it is active, and doAfterTerminate clears it. Errors reach the
 * inherited DefaultErrorHandler through BaseErrorSubscriber before the callback hears them.
 * setCallback must be called before changeEmail, since both callback paths call the callback
 * directly.
 */
package app.email;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.ChangeEmailPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Completes an e-mail change: old e-mail, new e-mail, password and the OTP go to the repository's
 * change-email call (changeEmail). One request runs at a time.
 */
public class ChangeEmailPresenter extends DefaultErrorHandler implements ChangeEmailView {
    private final TransformerFactory schedulerProvider;
    private final PhonePostRepository repository;

    private ChangeEmailCallback callback;
    private Subscription subscription;

    @Inject
    public ChangeEmailPresenter(TransformerFactory schedulerProvider, PhonePostRepository repository) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
    }

    @Override
    public void setCallback(ChangeEmailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void changeEmail(ChangeEmailPostForm postForm) {
        // A second call during a running request is dropped, not queued; the form passed with it
        // is discarded and no callback fires for it.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }
        // The repository hands the four strings on in this order as old_email, new_email, password, otp.
        subscription = repository.changeEmail(postForm.getOldEmail(), postForm.getNewEmail(),
                postForm.getPassword(), postForm.getOtp())
                .compose(schedulerProvider.<BaseResponse>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs after success or error alike, so the next changeEmail can start a
                        // new request.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The super call lets the DefaultErrorHandler this presenter extends
                        // handle the error first; the callback then gets the same ApiError.
                        super.notifyError(throwable, apiError);
                        callback.onError(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Each emitted response goes to the callback unchanged.
                        callback.onSuccess(response);
                    }
                });
    }
}
