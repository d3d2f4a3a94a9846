/*
 * Loads shipping data for the shipping screen and reports it to the attached view.
 * loadShippingData runs the CREATE_LAPAK permission check on the phone post repository, which
 * yields ShippingDetails. loadShippingForPost loads one post's thread page and passes on its
 * ShopItem. Both loads share one subscription field: a call made while either load is active is
 * ignored, the field is cleared when the stream unsubscribes, and detachView unsubscribes it.
 * Errors go first through the inherited default handling, then to the view's matching error
 * callback.
 */
package com.elbelia.fjb.features.product.create.shipping;

import rx.functions.Action0;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.enums.UserAction;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.core.ListingLimits;
import app.error.BaseErrorSubscriber;
import app.feed.ShippingDetails;
import app.feed.ShopItem;
import app.injection.LapakPostRepository;
import app.injection.PhonePostRepository;
import app.listing.model.MultipleThreadDetail;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import rx.Subscription;

import javax.inject.Inject;

public class CreateProductShippingPresenterImpl extends DefaultErrorHandler
                                                implements CreateProductShippingPresenter {

    /**
     * Holds the single running load; when it is null or inactive, a new load may start.
     */
    private Subscription subscription;

    /**
     * Set by attachView and used by every callback, so attachView must run before any load is
     * started.
     */
    private CreateProductShippingView view;

    private final TransformerFactory schedulers;

    private final PhonePostRepository createLapakRepository;

    private final LapakPostRepository lapakPostRepository;

    @Inject
    public CreateProductShippingPresenterImpl(
            TransformerFactory schedulers,
            PhonePostRepository createLapakRepository,
            LapakPostRepository lapakPostRepository
    ) {
        this.schedulers = schedulers;
        this.createLapakRepository = createLapakRepository;
        this.lapakPostRepository = lapakPostRepository;
    }

    @Override
    public void attachView(CreateProductShippingView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Stops a running load so its callbacks no longer reach the view; the view reference
        // itself is kept.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void loadShippingData() {
        // Example: if loadShippingForPost is called while a loadShippingData is still running, the
        // second call returns here and no post data is delivered for it.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        // Scheduling comes from the injected transformer. doOnUnsubscribe resets the field once
        // the stream is unsubscribed, whether after completion, an error or detachView, so the
        // next call is not blocked.
        subscription = createLapakRepository.checkPermission(UserAction.CREATE_LAPAK)
                 .compose(schedulers.<ShippingDetails>getTransformer())
                 .doOnUnsubscribe(new Action0() {
                     @Override
                     public void call() {
                         subscription = null;
                     }
                 }).subscribe(new BaseErrorSubscriber<ShippingDetails>(this) {

                     @Override
                     public void onNext(ShippingDetails shippingDetails) {
                         view.onShippingDataLoaded(shippingDetails);
                     }

                     // The presenter was passed in as the error handler, so the super call applies
                     // the default handling before the view shows the error.
                     @Override
                     public void notifyError(Throwable throwable, ApiError error) {
                         super.notifyError(throwable, error);
                         view.onShippingDataError(error);
                     }
                 });
    }

    @Override
    public void loadShippingForPost(String postId) {
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        // The post id is passed through as given, together with ListingLimits.SIZE_RANGE, and the
        // view receives only the thread item of the result.
        subscription = lapakPostRepository
                .loadThreadPage(postId, ListingLimits.SIZE_RANGE, false)
                .compose(schedulers.<MultipleThreadDetail<ShopItem>>getTransformer())
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {
                        subscription = null;
                    }
                }).subscribe(new BaseErrorSubscriber<MultipleThreadDetail<ShopItem>>(this) {

                    @Override
                    public void onNext(MultipleThreadDetail<ShopItem> shipping) {
                        view.onPostShippingLoaded(shipping.getThread());
                    }

                    @Override
                    public void notifyError(Throwable throwable, ApiError error) {
                        super.notifyError(throwable, error);
                        view.onPostShippingError(error);
                    }
                });
    }

}
