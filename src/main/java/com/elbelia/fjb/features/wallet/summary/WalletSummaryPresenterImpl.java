/*
 * Loads the wallet summary and the balance chart together and delivers them to the attached view.
 * loadData zips both repository streams into one pair and applies the scheduler transformer. It
 * then reports through the view's showData followed by onLoadCompleted, or through onLoadError.
 * Only one load runs at a time: the subscription is held until the load ends or detach
 * unsubscribes it.
 */
package com.elbelia.fjb.features.wallet.summary;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.feed.OrderGroup;
import app.feed.Pair;
import app.injection.RedeemRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Func2;

import rx.Subscription;

/**
 * Default implementation of {@link WalletSummaryPresenter}.
 */
public class WalletSummaryPresenterImpl extends DefaultErrorHandler implements WalletSummaryPresenter {

    private WalletSummaryView view;
    /**
     * Non-null while a load is in flight; the doOnUnsubscribe hook resets it.
     */
    private Subscription subscription;

    private final RedeemRepository redeemRepository;
    private final TransformerFactory schedulers;

    @Inject
    public WalletSummaryPresenterImpl(TransformerFactory schedulers, RedeemRepository redeemRepository) {
        this.schedulers = schedulers;
        this.redeemRepository = redeemRepository;
    }

    @Override
    public void attachView(WalletSummaryView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // A call made while a load is active returns without starting another, so overlapping
        // refreshes share one result.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        // zipWith emits a pair only when both sources have emitted, pairing the first item of
        // each.
        subscription = redeemRepository.getWalletSummary().zipWith(redeemRepository.getBalanceChart(30),
                new Func2<OrderGroup, List<Pair<Long, Long>>, 
                        Pair<OrderGroup, List<Pair<Long, Long>>>>() {
                    @Override
                    public Pair<OrderGroup, List<Pair<Long, Long>>> call(OrderGroup orderGroup, 
                                                                          List<Pair<Long, Long>> balancePoints) {
                        return new Pair<>(orderGroup, balancePoints);
                    }
                })
                .compose(schedulers.<Pair<OrderGroup, List<Pair<Long, Long>>>>getTransformer())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Clearing the field lets the next loadData start a new load once this one
                        // finishes or is detached.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Pair<OrderGroup, List<Pair<Long, Long>>>>(this) {
                    // Holds the last emitted pair so that onCompleted can pass it to the view.
                    private Pair<OrderGroup, List<Pair<Long, Long>>> pair;

                    @Override
                    public void notifyError(Throwable e, ApiError error) {
                        super.notifyError(e, error);

                        // Runs after the base error handling in super.notifyError.
                        view.onLoadError(error);
                    }

                    @Override
                    public void onNext(Pair<OrderGroup, List<Pair<Long, Long>>> pair) {
                        this.pair = pair;

                        view.showData(this.pair);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                        view.onLoadCompleted(this.pair);
                    }
                });
    }

    @Override
    public void detach() {
        // Unsubscribing stops any further delivery to the view and, through the doOnUnsubscribe
        // hook, clears the subscription.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

}
