/*
 * Drives the offer screen's network work. Each request method starts an RxJava stream from a
 * repository, runs it through the shared scheduler transformer, and reports the result or an
 * ApiError to the attached CreateNegoView. Each request kind has its own Subscription field, which
 * blocks a repeat call while the previous one is active and is reset to null when the stream
 * terminates. attachView must be called before any request because each callback writes to view,
 * and clearSubscriptions cancels what is still running.
 */
package com.elbelia.fjb.features.nego.create;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.response.ContactResponse;
import com.elbelia.core.data.model.response.BlankResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import app.error.BaseErrorSubscriber;
import app.prefs.UserSettingsContract;
import app.injection.AddressRepository;
import app.injection.PostPriceRepository;
import app.injection.ShippingRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;
import app.model.Listing;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Default implementation of {@link CreateNegoPresenter}
 */
public class CreateNegoPresenterImpl extends DefaultErrorHandler implements CreateNegoPresenter {

    private final TransformerFactory schedulerProvider;
    private final PostPriceRepository userRepository;
    private final UserSettingsContract userSettings;
    private final ShippingRepository shippingRepository;
    private final AddressRepository addressRepository;

    /**
     * Each request kind has its own subscription, so an address load never blocks a shipping
     * estimate. Each field starts null, and doOnTerminate resets it to null.
     */
    private Subscription submitOfferSubscription;
    private Subscription addressSubscription;
    private Subscription insuranceSubscription;
    private Subscription permissionSubscription;
    private Subscription shippingSubscription;

    /**
     * Set only by attachView; each subscriber callback dereferences it, so it must be set before
     * the first request.
     */
    private CreateNegoView view;

    @Inject
    public CreateNegoPresenterImpl(TransformerFactory schedulerProvider,
                                   PostPriceRepository userRepository,
                                   ShippingRepository shippingRepository,
                                   UserSettingsContract userSettings,
                                   AddressRepository addressRepository) {
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
        this.shippingRepository = shippingRepository;
        this.userSettings = userSettings;
        this.addressRepository = addressRepository;
    }

    @Override
    public void loadDefaultAddress() {
        // While the previous address load is still active this returns without starting another,
        // so only the first request's callback reaches the view.
        if (SubscriptionUtils.isActive(addressSubscription)) {
            return;
        }

        addressSubscription = addressRepository.getAddressMap()
                .map(new Func1<Map<String, Address>, Address>() {
                    @Override
                    public Address call(Map<String, Address> addressMap) {
                        // Picks the first address flagged primary in the map's iteration order;
                        // when none is flagged, null is emitted and onAddressLoaded receives null.
                        Address defaultAddress = null;
                        for (Address address : addressMap.values()) {
                            if (address.isPrimary()) {
                                defaultAddress = address;
                                break;
                            }
                        }
                        return defaultAddress;
                    }
                })
                .compose(schedulerProvider.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Resetting the field when the stream completes or fails is what lets the
                        // guard above admit the next load.
                        addressSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Address>(this) {

                    // Holds the last value from onNext, so the view is told once, on completion,
                    // rather than on each emission.
                    private Address address;

                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        // The base error handling runs first, then the view gets the ApiError for
                        // its own display.
                        super.notifyError(e, apiError);
                        view.onAddressError(apiError);
                    }

                    @Override
                    public void onNext(Address data) {
                        address = data;
                    }

                    @Override
                    public void onCompleted() {
                        view.onAddressLoaded(address);
                    }
                });
    }

    @Override
    public void loadShippingMethods(String productId,
                                    String areaId,
                                    int qty,
                                    MapLocation location,
                                    final ShippingMethod selectedMethod,
                                    long offerPrice) {

        if (SubscriptionUtils.isActive(shippingSubscription)) {
            return;
        }

        // A missing location sends null latitude and longitude to the estimate request instead of
        // failing.
        Double latitude = location != null ? location.getLatitude() : null;
        Double longitude = location != null ? location.getLongitude() : null;

        shippingSubscription = shippingRepository.getNegoShippingEstimation(productId, areaId, qty, latitude, longitude, offerPrice)
                .map(new Func1<Map<String, ShippingMethod>, ShippingMethod>() {
                    @Override
                    public ShippingMethod call(Map<String, ShippingMethod> shippingMethodMap) {

                        // With no selectedMethod, the server's choice wins: the first method whose
                        // getSelected() is 1. Otherwise the earlier choice is kept by matching ids
                        // case-insensitively, so a stored id "ab1" matches "AB1". If nothing
                        // matches, null is emitted and the view receives null.
                        ShippingMethod selected = null;

                        // The search runs in the map's iteration order over this copied list.
                        List<ShippingMethod> shippingMethods = new ArrayList<>(shippingMethodMap.values());

                        for (ShippingMethod method : shippingMethods) {

                            if (null == selectedMethod) {
                                if (method.getSelected() == 1) {
                                    selected = method;
                                    break;
                                }
                            } else {
                                if (method.getId().equalsIgnoreCase(selectedMethod.getId())) {
                                    selected = method;
                                    break;
                                }
                            }
                        }

                        return selected;
                    }
                })
                .compose(schedulerProvider.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        shippingSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ShippingMethod>(this) {
                    private ShippingMethod shippingMethod;

                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        super.notifyError(e, apiError);
                        view.onShippingMethodError(apiError);
                    }

                    @Override
                    public void onNext(ShippingMethod data) {
                        shippingMethod = data;
                    }

                    @Override
                    public void onCompleted() {
                        view.onShippingMethodLoaded(shippingMethod);
                    }
                });
    }

    @Override
    public void submitOffer(String listingId, Listing listingModel) {
        if (SubscriptionUtils.isActive(submitOfferSubscription)) {
            return;
        }

        // submitOffer and checkPermission both go through the PostPriceRepository held in
        // userRepository.
        submitOfferSubscription = userRepository.submitOffer(listingId, listingModel)
                .compose(schedulerProvider.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        submitOfferSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<BlankResponse>(this) {

                    private BlankResponse response;

                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        super.notifyError(e, apiError);
                        view.onSubmitOfferError(apiError);
                    }

                    @Override
                    public void onNext(BlankResponse data) {
                        response = data;
                    }

                    @Override
                    public void onCompleted() {
                        // Unlike the other subscribers here, this one calls super.onCompleted()
                        // before handing the last response to onOfferSubmitted.
                        super.onCompleted();
                        view.onOfferSubmitted(response);
                    }
                });
    }

    @Override
    public void clearSubscriptions() {
        // Cancels all five request kinds at once. doOnTerminate does not run on unsubscribe, so
        // these fields keep their cancelled subscriptions and are not reset to null.
        SubscriptionUtils.unsubscribeAll(
                submitOfferSubscription,
                insuranceSubscription,
                addressSubscription,
                shippingSubscription,
                permissionSubscription);
    }

    @Override
    public void checkPermission(String listingId) {
        if (SubscriptionUtils.isActive(permissionSubscription)) {
            return;
        }

        // Permission is granted when the ContactResponse reports success, as on the product page.
        permissionSubscription = userRepository.checkOfferPermission(listingId)
                .compose(schedulerProvider.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        permissionSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ContactResponse>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        super.notifyError(e, apiError);
                        view.onPermissionError(apiError);
                    }

                    @Override
                    public void onNext(ContactResponse data) {
                        // A response that is not successful is turned into an ApiError built from
                        // its message, so refusals and failed requests both reach
                        // onPermissionError.
                        if (data.isSuccess()) {
                            view.onPermissionGranted();
                        } else {
                            view.onPermissionError(new ApiError(data.getMessage()));
                        }
                    }
                });

    }

    @Override
    public PriceSetting getPriceSetting() {
        // Read straight from settings on each call, with no request or subscription involved.
        return userSettings.getOfferPriceSetting();
    }

    @Override
    public void getInsuranceCost(long price, String shippingMethodId) {
        // Returns early while an earlier insurance query is active, so a new price or method sent
        // meanwhile is dropped, not queued.
        if (SubscriptionUtils.isActive(insuranceSubscription)) {
            return;
        }

        insuranceSubscription = shippingRepository.getInsuranceCost(price, shippingMethodId)
                .compose(schedulerProvider.getTransformer())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        insuranceSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Long>(this) {

                    // Boxed Long holding the last cost; it is unboxed when passed to
                    // onInsuranceCostLoaded, which takes a primitive long.
                    private Long cost;

                    @Override
                    public void notifyError(Throwable e, ApiError apiError) {
                        super.notifyError(e, apiError);
                        view.onInsuranceCostError(apiError);
                    }

                    @Override
                    public void onNext(Long data) {
                        cost = data;
                    }

                    @Override
                    public void onCompleted() {
                        view.onInsuranceCostLoaded(cost);
                    }
                });
    }

    @Override
    public void attachView(CreateNegoView view) {
        // Replaces any earlier view; requests already running report to the new one, because
        // subscribers read this field when they fire.
        this.view = view;
    }

    @Override
    public LapakSetting getLapakSetting() {
        // Returns the offer quantity setting, typed as LapakSetting and read synchronously like
        // getPriceSetting.
        return userSettings.getOfferQuantitySetting();
    }
}
