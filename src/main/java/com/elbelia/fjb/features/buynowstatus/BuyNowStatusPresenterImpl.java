/*
 * Loads one invoice from the repository for the status screen and reports the result to the
 * attached view. loadTransaction subscribes through the injected transformer, keeps the
 * subscription while the load runs and clears it after termination; cancelRequest unsubscribes it.
 * attachView must run before a load, since every callback dereferences view.
 */
package com.elbelia.fjb.features.buynowstatus;

import app.feed.Invoice;
import app.error.BaseErrorSubscriber;
import app.injection.PostCategoryRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;

import javax.inject.Inject;

import rx.functions.Action0;

import rx.Subscription;

public class BuyNowStatusPresenterImpl extends DefaultErrorHandler implements BuyNowStatusPresenter {

    private final TransformerFactory schedulerProvider;
    private final PostCategoryRepository repository;

    private BuyNowStatusView view;

    /**
     * Holds the running load and is reset to null after it completes or fails, so a later call can
     * start again.
     */
    private Subscription subscription;

    @Inject
    public BuyNowStatusPresenterImpl(TransformerFactory schedulerProvider,
                                     PostCategoryRepository repository) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
    }

    //region Presenter method implementation
    @Override
    public void cancelRequest() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void attachView(BuyNowStatusView buyNowStatusView) {
        view = buyNowStatusView;
    }

    @Override
    public void loadTransaction(String transactionId) {
        // A call made during a running load returns at once, so repeated refreshes share that
        // load's result.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = repository.fetchInvoice(transactionId)
                .compose(schedulerProvider.getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Invoice>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        // The base handler processes the error first, then the view gets the
                        // ApiError to display.
                        super.notifyError(e, apiError);
                        view.onError(apiError);
                    }

                    @Override
                    public void onNext(Invoice transaction) {
                        view.onLoaded(transaction);
                    }

                    @Override
                    public void onCompleted() {
                        view.onCompleted();
                    }
                });
    }
    //endregion
}
