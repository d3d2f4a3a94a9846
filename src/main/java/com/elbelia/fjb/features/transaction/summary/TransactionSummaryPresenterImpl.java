/*
 * Loads the buying or selling summary list from PostCategoryRepository and pushes loading state,
 * rows and errors to the attached view. loadTransactions picks the repository call by side, clears
 * that side's stored refresh flag in UserPreferences, and hands the Observable to
 * fetchTransactions. fetchTransactions subscribes through the scheduler transformer and keeps the
 * subscription. attachView must run before any load, because every path calls view. At most one
 * subscription is kept, and a load requested while one is active is not started.
 */
package com.elbelia.fjb.features.transaction.summary;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.PairStringWithCount;
import com.elbelia.fjb.base.DefaultErrorHandler;
import com.elbelia.fjb.features.transaction.list.TransactionSide;

import app.error.BaseErrorSubscriber;
import app.injection.PostCategoryRepository;
import app.repo.TransformerFactory;
import app.core.UserPreferences;
import app.util.SubscriptionUtils;

import rx.functions.Action0;

import rx.Observable;
import rx.Subscription;

import java.util.List;

import javax.inject.Inject;

public class TransactionSummaryPresenterImpl extends DefaultErrorHandler implements TransactionSummaryPresenter {

    private final TransformerFactory schedulers;
    private final UserPreferences preferences;
    private final PostCategoryRepository postCategoryRepository;

    private TransactionSummaryView view;
    /**
     * Holds the running load; doOnUnsubscribe sets it back to null.
     */
    private Subscription subscription;

    @Inject
    public TransactionSummaryPresenterImpl(TransformerFactory schedulers,
                                           UserPreferences preferences, PostCategoryRepository postCategoryRepository) {
        this.schedulers = schedulers;
        this.preferences = preferences;
        this.postCategoryRepository = postCategoryRepository;
    }

    @Override
    public void loadTransactions(TransactionSide transactionType) {
        view.setLoading(true);
        Observable<List<PairStringWithCount>> observable;
        // Only BUY uses loadBuyingSummaries; any other side, null included, uses loadSellingSummaries.
        if(transactionType == TransactionSide.BUY){
            observable = postCategoryRepository.loadBuyingSummaries();
            // The flag is cleared when the load is requested, before any result arrives.
            preferences.setTransactionSummaryBuyingRefreshNeeded(false);
        } else {
            observable = postCategoryRepository.loadSellingSummaries();
            preferences.setTransactionSummarySellingRefreshNeeded(false);
        }
        fetchTransactions(observable);
    }

    @Override
    public void attachView(TransactionSummaryView view) {
        this.view = view;
    }

    @Override
    public void unsubscribe() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void refreshIfNeeded(boolean hasItems, TransactionSide transactionType) {
        // Reload when nothing is shown yet or the stored flag for this side asks for it
        if (!hasItems || (!isSell(transactionType) && preferences.isTransactionSummaryBuyingRefreshNeeded()) || (isSell(transactionType)
                && preferences.isTransactionSummarySellingRefreshNeeded())) {
            loadTransactions(transactionType);
        }
    }

    /**
     * Only SELL checks the selling flag; any other side, null included, checks the buying flag.
     */
    private boolean isSell(TransactionSide transactionType) {
        return transactionType == TransactionSide.SELL;
    }

    private void fetchTransactions(Observable<List<PairStringWithCount>> transaction) {
        // While a load is active, a new request only turns the spinner off and returns, and the
        // running load still delivers its result.
        if (SubscriptionUtils.isActive(subscription)) {
            view.setLoading(false);
            return;
        }

        // Order of the chain: the scheduler transformer from TransformerFactory, then the
        // unsubscribe hook, then the subscriber.
        subscription = transaction
                .compose(schedulers.<List<PairStringWithCount>>getTransformer())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Clearing the field lets the next fetchTransactions start a new
                        // subscription.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<List<PairStringWithCount>>(this) {
                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        // The base handler runs first; after it, the spinner stops and the error
                        // message is shown.
                        super.notifyError(throwable, error);
                        view.setLoading(false);
                        view.showError(error.getMessage());
                    }

                    @Override
                    public void onNext(List<PairStringWithCount> result) {
                        // Each emitted list replaces the adapter's rows through showTransactions.
                        view.showTransactions(result);
                    }

                    @Override
                    public void onCompleted() {
                        // The spinner stops on completion or on error, not on each onNext.
                        view.setLoading(false);
                    }
                });
    }
}
