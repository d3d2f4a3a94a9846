/*
 * Loads notification chips from the repository on the factory's schedulers and reports the result
 * to the attached view. Only one load runs at a time: the subscription field is set while a load
 * is active and cleared when it unsubscribes. Errors pass through the inherited handling and then
 * reach view.showError, and a successful stream delivers its last list on completion.
 */
package com.elbelia.fjb.features.notification.summary;

import app.injection.AddressRepository;

import app.repo.TransformerFactory;

import java.util.List;

import javax.inject.Inject;

import app.util.SubscriptionUtils;

import rx.Subscription;

import app.feed.Chip;
import app.error.BaseErrorSubscriber;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.fjb.base.DefaultErrorHandler;
import rx.functions.Action0;

public class NotificationSummaryPresenterImpl extends DefaultErrorHandler
        implements NotificationSummaryPresenter {

    private final AddressRepository addressRepository;
    private final TransformerFactory schedulers;
    private NotificationSummaryView view;

    private Subscription subscription;

    @Inject
    public NotificationSummaryPresenterImpl(TransformerFactory schedulers, AddressRepository addressRepository) {
        this.schedulers = schedulers;
        this.addressRepository = addressRepository;
    }

    @Override
    public void unsubscribe() {
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void attachView(NotificationSummaryView view) {
        this.view = view;
    }

    @Override
    public void getNotificationSummary() {
        // A call made while a load is active returns at once, so several refresh triggers share
        // one running request.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = addressRepository.loadNotificationSummaries()
            .compose(schedulers.getTransformer())
            .doOnUnsubscribe(new Action0() {
                @Override
                public void call() {
                    // The field is cleared on unsubscribe, which includes completion and error, so
                    // the next call can start a new load.
                    NotificationSummaryPresenterImpl.this.subscription = null;
                }
            })
            .subscribe(new BaseErrorSubscriber<List<Chip>>(this) {
                List<Chip> addressList;

                @Override
                public void notifyError(Throwable throwable, ApiError apiError) {
                    super.notifyError(throwable, apiError);
                    // attachView is the only place that sets view, so a view must be attached
                    // before a load starts.
                    view.showError(apiError);
                }

                @Override
                public void onNext(List<Chip> chips) {
                    // Only the latest emission is kept, and if nothing is emitted
                    // showNotifications receives null.
                    addressList = chips;
                }

                @Override
                public void onCompleted() {
                    view.showNotifications(addressList);
                }
            });
    }
}
