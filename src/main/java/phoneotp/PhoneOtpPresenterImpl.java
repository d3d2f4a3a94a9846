/*
 * Sends each form to the repository call that matches it, composes the request with the
 * TransformerFactory transformer, and passes each response or ApiError to the view. The
 * subscription field works as a busy gate shared by both submit methods: a call made while it is
 * active returns at once, and doAfterTerminate clears the field on success and on failure alike.
 * setCallback has to run before any result arrives, because both subscribers call the view without
 * checking it for null.
 */
package phoneotp;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.AddPhonePostForm;
import com.elbelia.core.data.model.form.EditPhonePostForm;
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
 * Submits the phone form with its OTP: submitPhonePost completes adding a number, updatePhonePost
 * completes changing one. One submit runs at a time.
 */
public class PhoneOtpPresenterImpl extends DefaultErrorHandler implements PhoneOtpPresenter {
    private final TransformerFactory schedulerProvider;
    /**
     * Provides submitPhonePost for adding a number and updatePhonePost for changing one; each
     * returns the Observable that this class subscribes to.
     */
    private final PhonePostRepository repository;

    private PhoneOtpView view;
    /**
     * Holds the latest submit's Subscription. Both addPhone and editPhone check it, so an add that
     * is still running blocks an edit, and an edit blocks an add.
     */
    private Subscription subscription;

    /**
     * Only the two collaborators are injected; the view arrives later through setCallback.
     */
    @Inject
    public PhoneOtpPresenterImpl(TransformerFactory schedulerProvider, PhonePostRepository repository) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
    }

    @Override
    public void setCallback(PhoneOtpView view) {
        this.view = view;
    }

    @Override
    public void addPhone(AddPhonePostForm form) {
        // A second tap while a submit is active is dropped, not queued, and the form passed in is
        // discarded.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }
        subscription = repository.submitPhonePost(form)
                .compose(schedulerProvider.<BaseResponse>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs after the subscriber has handled termination, on both success and
                        // failure, and reopens the gate for the next submit.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // BaseErrorSubscriber's own handling runs before the view receives the
                        // ApiError.
                        super.notifyError(throwable, apiError);
                        view.onAddPhoneError(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Passes the server's response on unchanged; the view decides what it
                        // means.
                        view.onAddPhoneResponse(response);
                    }
                });
    }

    @Override
    public void editPhone(EditPhonePostForm form) {
        // Uses the same gate and the same field as addPhone.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }
        subscription = repository.updatePhonePost(form)
                .compose(schedulerProvider.<BaseResponse>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        // Errors from a change go to the edit-specific callback, never to
                        // onAddPhoneError.
                        view.onEditPhoneError(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        view.onEditPhoneResponse(response);
                    }
                });
    }
}
