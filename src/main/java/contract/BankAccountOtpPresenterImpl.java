/*
 * Turns an add or edit call into one repository request, runs it through the scheduler
 * transformer, and routes the outcome to the attached view. Both public methods go through submit,
 * whose editing flag picks which pair of view callbacks gets success or failure. The subscription
 * field is the only shared state: while it is active, submit ignores new calls, and it is cleared
 * once the stream terminates. attachView must run before any result arrives, because the view is
 * called without a null check.
 */
package contract;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.form.BankAccountOtpPostForm;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.BankAccountRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;

/**
 * Adds (addBankAccountWithOtp) or edits (editBankAccountWithOtp) a bank account with the OTP. A response that says
 * it failed is reported as a failure with the server's message. One request runs at a time.
 */
public class BankAccountOtpPresenterImpl extends DefaultErrorHandler implements BankAccountOtpPresenter {
    private final TransformerFactory schedulerProvider;
    private final BankAccountRepository repository;

    private BankAccountOtpView view;
    private Subscription subscription;

    @Inject
    public BankAccountOtpPresenterImpl(TransformerFactory schedulerProvider, BankAccountRepository repository) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
    }

    @Override
    public void attachView(BankAccountOtpView view) {
        this.view = view;
    }

    @Override
    public void addBankAccount(BankAccountOtpPostForm postForm) {
        // false sends success to onBankAccountAdded and failure to onAddBankAccountFailed.
        submit(repository.addBankAccountWithOtp(postForm), false);
    }

    @Override
    public void editBankAccount(String bankAccountId, BankAccountOtpPostForm postForm) {
        // true sends the outcome to the edit callbacks instead.
        submit(repository.editBankAccountWithOtp(bankAccountId, postForm), true);
    }

    private void submit(Observable<BaseResponse> request, final boolean editing) {
        // A second tap while a request is still running is dropped, not queued.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }
        subscription = request
                .compose(schedulerProvider.<BaseResponse>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs after completion or error, so the next add or edit is accepted
                        // again.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The base error handling runs first, then the view gets the failure
                        // callback that matches the request kind.
                        super.notifyError(throwable, apiError);
                        fail(apiError);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A response that arrives but is not successful becomes an ApiError built
                        // from its message, so the view sees a failure rather than a success.
                        if (!response.isSuccess()) {
                            fail(new ApiError(response.getMessage()));
                        } else if (editing) {
                            view.onBankAccountEdited();
                        } else {
                            view.onBankAccountAdded();
                        }
                    }

                    private void fail(ApiError apiError) {
                        if (editing) {
                            view.onEditBankAccountFailed(apiError);
                        } else {
                            view.onAddBankAccountFailed(apiError);
                        }
                    }
                });
    }
}
