/*
 * Loads shipping estimations from the repository and turns the returned map into header and method
 * rows for the view. loadEstimations picks the plain or negotiated call by offer price and keeps
 * one subscription at a time, clearing it when the stream ends. toListItems sorts the methods,
 * groups them under type headers and sets each row's selected flag. attachView must run before a
 * load, because every callback writes to the stored view.
 */
package com.elbelia.fjb.features.shippingestimation;

import rx.functions.Action0;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;

import app.injection.ShippingRepository;

import app.repo.TransformerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.util.SubscriptionUtils;

import rx.Observable;
import rx.Subscription;

public class ShippingEstimationPresenterImpl extends DefaultErrorHandler implements ShippingEstimationPresenter {
    /**
     * Puts unspecified methods after all others, then orders by type, then by id. For example,
     * specified types B and A plus an unspecified type A come out as A, B, then the unspecified A.
     */
    private static final Comparator<ShippingMethod> SHIPPING_METHOD_COMPARATOR = new Comparator<ShippingMethod>() {
        @Override
        public int compare(ShippingMethod shippingMethod1, ShippingMethod shippingMethod2) {
            if (ShippingMethod.isUnspecified(shippingMethod1) && !ShippingMethod.isUnspecified(shippingMethod2)) {
                return 1;
            }

            if (!ShippingMethod.isUnspecified(shippingMethod1) && ShippingMethod.isUnspecified(shippingMethod2)) {
                return -1;
            }

            int typeComparison = shippingMethod1.getType().compareTo(shippingMethod2.getType());
            if (typeComparison != 0) {
                return typeComparison;
            }

            return shippingMethod1.getId().compareTo(shippingMethod2.getId());
        }
    };

    private final TransformerFactory schedulerProvider;
    private final ShippingRepository repository;

    private ShippingEstimationView view;
    private Subscription subscription;

    @Inject
    public ShippingEstimationPresenterImpl(TransformerFactory schedulerProvider, ShippingRepository repository) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
    }

    private List<ShippingEstimationItem> toListItems(Map<String, ShippingMethod> shippingMethodsMap, boolean excludeOthers,
                                                     boolean hasMapLocation) {
        // A null map gives an empty list.
        if (shippingMethodsMap == null) {
            return new ArrayList<>();
        }

        // sort shipping methods based on unspecified, type and id
        List<ShippingMethod> sortedShippingMethods = new ArrayList<>(shippingMethodsMap.values());
        Collections.sort(sortedShippingMethods, SHIPPING_METHOD_COMPARATOR);
        // After sorting, each type's specified methods sit together, and the set adds a header
        // only where a type first occurs.
        Set<String> typesAlreadyAppeared = new HashSet<>();
        List<ShippingEstimationItem> result = new ArrayList<>();
        boolean needPinpoint = false;

        for (ShippingMethod shippingMethod : sortedShippingMethods) {
            // Skipped methods never reach the header check, so they add no header.
            if (excludeOthers && ShippingMethod.isUnspecified(shippingMethod)) {
                continue;
            }

            if (typesAlreadyAppeared.add(shippingMethod.getType())) {
                result.add(new ShippingEstimationItem(shippingMethod.getTypeName()));
                // The first method of a type sets the pinpoint need for every later row until a
                // new type appears.
                needPinpoint = shippingMethod.isNeedPinpoint();
            }

            // a method of a type that needs a pinpoint is only flagged when a map location was given
            boolean selected = !needPinpoint || hasMapLocation;
            // For example, a pinpoint type with no map location gives false; with a location, or
            // for a type without a pinpoint, it gives true.
            result.add(new ShippingEstimationItem(shippingMethod, selected));
        }

        return result;
    }

    @Override
    public void loadEstimations(String threadId, String destinationAreaId, int quantity, boolean excludeOthers,
                                MapLocation mapLocation, long offerPrice) {
        // A call made while a load is active is ignored, so repeated refreshes don't start
        // parallel requests.
        if (SubscriptionUtils.isActive(subscription)) {
            return;
        }

        boolean hasMapLocation = mapLocation != null;
        // Without a map location, both coordinates are sent as null.
        Double latitude = hasMapLocation ? mapLocation.getLatitude() : null;
        Double longitude = hasMapLocation ? mapLocation.getLongitude() : null;

        // from an offer price of 100 on, the price is passed to the repository
        Observable<Map<String, ShippingMethod>> shippingMethodsObservable;
        // For example, an offer price of 99 calls getShippingEstimation, while 100 calls
        // getNegoShippingEstimation with the price.
        if (offerPrice < 100L) {
            shippingMethodsObservable =
                    repository.getShippingEstimation(threadId, destinationAreaId, quantity, latitude, longitude);
        } else {
            shippingMethodsObservable =
                    repository.getNegoShippingEstimation(threadId, destinationAreaId, quantity,
                            latitude, longitude, offerPrice);
        }

        subscription = shippingMethodsObservable
                .compose(schedulerProvider.<Map<String, ShippingMethod>>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Clearing the field after completion or error lets the next
                        // loadEstimations call through.
                        subscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Map<String, ShippingMethod>>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        // The inherited handling runs first, and then the view stops its indicator
                        // and shows the message.
                        super.notifyError(e, apiError);
                        view.showError(apiError);
                    }

                    @Override
                    public void onNext(Map<String, ShippingMethod> shippingMethodsMap) {
                        view.showShippingMethods(toListItems(shippingMethodsMap, excludeOthers, hasMapLocation));
                    }

                    @Override
                    public void onCompleted() {
                        // Reached only on success; on error the view's showError stops the
                        // indicator instead.
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void detachView() {
        // Cancels the running request but keeps the view reference, which attachView replaces the
        // next time it is called.
        SubscriptionUtils.unsubscribeAll(subscription);
    }

    @Override
    public void attachView(ShippingEstimationView shippingEstimationView) {
        view = shippingEstimationView;
    }
}
