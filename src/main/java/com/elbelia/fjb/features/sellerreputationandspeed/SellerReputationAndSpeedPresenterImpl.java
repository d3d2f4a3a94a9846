/*
 * Loads one seller's reputation data from the repository and hands it to the attached view, with
 * at most one load running at a time. loadReputation builds the Rx stream and runs it through the
 * scheduler transformer, and the result or error goes to the view. attachView must run before a
 * load delivers, since the callbacks use the view field directly.
 */
package com.elbelia.fjb.features.sellerreputationandspeed;

import rx.functions.Action0;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.multiple.MultipleSellerReputationAndSpeed;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import javax.inject.Inject;


import rx.Subscription;

public class SellerReputationAndSpeedPresenterImpl extends DefaultErrorHandler implements SellerReputationAndSpeedPresenter {

    private final TransformerFactory schedulerProvider;
    private final PhonePostRepository repository;
    /**
     * Set only by attachView and read from the subscriber callbacks.
     */
    private SellerReputationAndSpeedView view;
    private Subscription subscription;

    @Inject
    public SellerReputationAndSpeedPresenterImpl (TransformerFactory schedulerProvider, PhonePostRepository repository) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
    }

    @Override
    public void loadReputation(String userId) {
        // A second call while isActive reports the current subscription as running is dropped, not
        // queued, so a different userId passed meanwhile is ignored.
        if(SubscriptionUtils.isActive(subscription)) {
            return;
        }

        subscription = repository.getSellerReputation(userId)
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Clearing the field once the stream ends lets the next loadReputation
                        // call pass the guard above.
                        subscription = null;
                    }
                })
                .compose(schedulerProvider.getTransformer())
                .subscribe(new BaseErrorSubscriber<MultipleSellerReputationAndSpeed>(this){
                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The base handler runs before the view shows the error.
                        super.notifyError(throwable, apiError);
                        view.showError(apiError);
                    }

                    @Override
                    public void onNext(MultipleSellerReputationAndSpeed sellerReputationAndSpeed) {
                        view.showReputationAndSpeed(sellerReputationAndSpeed);
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Cancels any running load and leaves the view reference in place.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void attachView(SellerReputationAndSpeedView view) {
        this.view = view;
    }
}
