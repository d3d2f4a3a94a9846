/*
 * Loads and deletes bank accounts through the repository as Rx streams and reports each outcome to
 * the attached BankAccountListView. Each operation keeps its own Subscription: a call made while
 * the previous one of the same kind is still active returns without starting another, and
 * doAfterTerminate clears the field so the next call can start. attachView must come before any
 * load or delete, since the callbacks call view directly.
 */
package com.elbelia.fjb.features.bankaccount.list;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.BankAccount;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.BankAccountRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import rx.functions.Action0;

import rx.Subscription;

import java.util.List;

import javax.inject.Inject;

public class BankAccountListPresenterImpl extends DefaultErrorHandler implements BankAccountListPresenter {

    private final BankAccountRepository repository;
    private final TransformerFactory schedulers;

    /**
     * Set by attachView; detachView does not clear it.
     */
    private BankAccountListView view;

    private Subscription loadSubscription;
    private Subscription deleteSubscription;

    @Inject
    public BankAccountListPresenterImpl(TransformerFactory schedulers, BankAccountRepository repository) {
        this.schedulers = schedulers;
        this.repository = repository;
    }

    @Override
    public void attachView(BankAccountListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Stops both requests so none of their callbacks run after the fragment's views are gone.
        SubscriptionUtils.unsubscribeAll(loadSubscription, deleteSubscription);
    }

    @Override
    public void loadBankAccounts() {
        // A second load requested while one runs (for example, a resume refresh during the initial
        // load) is dropped; the running one will still report to the view.
        if (SubscriptionUtils.isActive(loadSubscription)) {
            return;
        }

        loadSubscription =
                repository.getBankAccounts()
                        .compose(schedulers.getTransformer())
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                loadSubscription = null;
                            }
                        })
                        .subscribe(new BaseErrorSubscriber<List<BankAccount>>(this) {
                            @Override
                            public void notifyError(Throwable e, ApiError error) {
                                // The view is told of the failure after the base subscriber's own
                                // handling, which receives this presenter as its error handler.
                                super.notifyError(e, error);
                                view.onAccountsLoadFailed(error);
                            }

                            @Override
                            public void onNext(List<BankAccount> response) {
                                view.onAccountsLoaded(response);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                // Completion is the view's signal to stop the spinner, separate
                                // from the list itself arriving in onNext.
                                view.hideLoading();
                            }
                        });
    }

    @Override
    public void deleteBankAccount(BankAccount account) {
        if (SubscriptionUtils.isActive(deleteSubscription)) {
            return;
        }

        // Only the account id is sent to the repository.
        deleteSubscription =
                repository.deleteBankAccount(account.getId())
                        .compose(schedulers.getTransformer())
                        .doAfterTerminate(new Action0() {
                            @Override
                            public void call() {
                                deleteSubscription = null;
                            }
                        })
                        .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {

                            // Holds the last result from onNext so the view gets one callback, at
                            // completion; if the stream completes without emitting, the view
                            // receives null, which the fragment treats as a failed delete.
                            private BaseResponse response;

                            @Override
                            public void notifyError(Throwable e, ApiError error) {
                                super.notifyError(e, error);
                                view.onDeleteFailed(error);
                            }

                            @Override
                            public void onNext(BaseResponse result) {
                                response = result;
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                view.onDeleteResponse(response);
                            }
                        });
    }

}
