/*
 * Drives the checkout form's data requests: the default address, addresses with tips, the order
 * trade with tips, the shipping estimate, the insurance cost, tips alone, voucher validation, and
 * the buy-now and negotiated checkouts. Each request method builds one RxJava chain from a
 * repository, maps or zips the data where needed, composes the transformer from
 * TransformerFactory, nulls its own subscription field in doAfterTerminate, and subscribes a
 * BaseErrorSubscriber that passes the outcome on. Most chains keep the last onNext value and
 * report it on completion, while shipping, insurance and tips report in onNext. clearSubscriptions
 * unsubscribes all pending chains at once.
 */
package com.elbelia.fjb.features.checkout.form;

import app.error.BaseErrorSubscriber;
import app.feed.Pair;
import app.feed.Trade;
import app.injection.AddressRepository;
import app.injection.PostPriceRepository;
import app.injection.ShippingRepository;
import app.injection.TransactionRepository;
import app.model.Payload;
import app.model.Product;
import app.repo.TransformerFactory;
import app.util.ObjectUtils;
import app.util.StringUtils;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.response.CheckoutResponse2;
import com.elbelia.core.data.model.response.ValueResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;

import rx.Subscription;

/**
 * Presenter for the checkout form. Each request keeps its own subscription field; while that field
 * is active, repeat calls for the same request are ignored. Results go to the listener set in
 * attachView, so it must be set before any result arrives.
 */
public class CheckoutFormPresenter extends DefaultErrorHandler implements CheckoutFormView {
    /**
     * Supplies the transformer that every chain in this class composes after its map or zip step,
     * just before doAfterTerminate and subscribe.
     */
    private final TransformerFactory schedulers;
    /**
     * Serves tips, both checkout calls and voucher validation, so several requests here share this
     * one repository.
     */
    private final TransactionRepository checkoutRepository;
    /**
     * Read by both loadDefaultAddress and loadAddressesAndTips; each call subscribes to
     * getAddressMap again.
     */
    private final AddressRepository addressRepository;
    /**
     * Serves both the shipping estimate and the insurance cost.
     */
    private final ShippingRepository shippingRepository;
    /**
     * Used only by loadOrderAndTips, through getNegotiation.
     */
    private final PostPriceRepository orderRepository;

    /**
     * Each handle is assigned at subscribe time and set back to null by its own doAfterTerminate
     * once the chain completes or fails, so a later call can start that request again.
     */
    private Subscription addressesAndTipsSubscription;
    private Subscription shippingMethodSubscription;
    private Subscription insuranceSubscription;
    private Subscription orderSubscription;
    private Subscription defaultAddressSubscription;
    private Subscription buyNowCheckoutSubscription;
    private Subscription negoCheckoutSubscription;
    private Subscription voucherSubscription;
    /**
     * Set only in attachView. The subscribers read this field when each callback runs, not when
     * the request starts, so a listener attached later receives the pending results.
     */
    private CheckoutDataListener view;
    private Subscription tipsSubscription;

    /**
     * Lets the injector build the presenter from the five dependencies;
     * CheckoutFormPresenter_Factory calls this constructor in the same argument order.
     */
    @Inject
    public CheckoutFormPresenter(TransformerFactory schedulers,
                                 TransactionRepository checkoutRepository,
                                 AddressRepository addressRepository,
                                 ShippingRepository shippingRepository,
                                 PostPriceRepository orderRepository) {
        this.schedulers = schedulers;
        this.checkoutRepository = checkoutRepository;
        this.addressRepository = addressRepository;
        this.shippingRepository = shippingRepository;
        this.orderRepository = orderRepository;
    }

    // Matches by id when a method is given, otherwise picks the one flagged as selected.
    private ShippingMethod findMatchingMethod(final Map<String, ShippingMethod> shippingMethodMap, ShippingMethod shippingMethod) {
        // The values are copied into a list so the loop can run by index; the first match in the
        // map's value order wins. Example: the map holds A (selected 0) and B (selected 1);
        // passing null returns B, while passing a method whose id equals A's returns A, even
        // though B is the one flagged.
        List<ShippingMethod> methodList = new ArrayList<>(shippingMethodMap.values());
        for (int i = 0, len = methodList.size(); i < len; i++) {
            ShippingMethod currentMethod = methodList.get(i);
            if (shippingMethod != null) {
                if (ObjectUtils.safeEquals(shippingMethod.getId(), currentMethod.getId())) {
                    return currentMethod;
                }
            } else {
                // Only a selected value of exactly 1 counts as selected.
                if (currentMethod.getSelected() == 1) {
                    return currentMethod;
                }
            }
        }

        // Also reached for an empty map. The null becomes the mapped value, so
        // onShippingMethodSelected then receives null.
        return null;
    }

    @Override
    public void loadDefaultAddress() {
        // Same guard as every request method: a call made while the previous load is still running
        // does nothing and gets no callback.
        if (SubscriptionUtils.isActive(defaultAddressSubscription)) {
            return;
        }

        // Reports the first address flagged primary, else the first address, or null when there
        // is none. If several are primary, the map's iteration order decides which one wins.
        defaultAddressSubscription = addressRepository.getAddressMap()
                .map(new Func1<Map<String, Address>, Address>() {
                    @Override
                    public Address call(Map<String, Address> stringAddressMap) {
                        for (Address address : stringAddressMap.values()) {
                            if (address.isPrimary()) {
                                return address;
                            }
                        }

                        // The first value in the map's iteration order; an empty map yields null,
                        // which onDefaultAddressLoaded receives as is.
                        return stringAddressMap.isEmpty() ? null : stringAddressMap.values().iterator().next();
                    }
                })
                .compose(schedulers.<Address>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Without this reset, a later loadDefaultAddress would not start a new
                        // load if SubscriptionUtils.isActive still counts the finished handle as
                        // active.
                        defaultAddressSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Address>(this) {
                    // Only the last emitted address is kept, and it is reported once, on
                    // completion, so if the source emits several maps only the final pick reaches
                    // the view.
                    private Address address;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        // The base subscriber's handling runs first, then the view's own error
                        // callback; an error ends the chain, so onCompleted and
                        // onDefaultAddressLoaded are not called.
                        super.notifyError(throwable, apiError);
                        view.onDefaultAddressError(apiError);
                    }

                    @Override
                    public void onNext(Address address) {
                        this.address = address;
                    }

                    @Override
                    public void onCompleted() {
                        view.onDefaultAddressLoaded(address);
                    }
                });
    }

    @Override
    public void loadShippingMethod(String threadId, final String destinationAreaId, final int quantity, MapLocation mapLocation, final ShippingMethod shippingMethod) {
        if (SubscriptionUtils.isActive(shippingMethodSubscription)) {
            return;
        }

        // A null location sends null for both coordinates, and the estimate is requested without a
        // position.
        Double latitude = mapLocation != null ? mapLocation.getLatitude() : null;
        Double longitude = mapLocation != null ? mapLocation.getLongitude() : null;
        shippingMethodSubscription = shippingRepository.getShippingEstimation(threadId, destinationAreaId, quantity, latitude, longitude)
                .map(new Func1<Map<String, ShippingMethod>, ShippingMethod>() {
                    @Override
                    public ShippingMethod call(Map<String, ShippingMethod> shippingMethodMap) {
                        // The shippingMethod parameter is captured here: null means take the
                        // method the server flags as selected, otherwise keep the user's choice by
                        // id.
                        return findMatchingMethod(shippingMethodMap, shippingMethod);
                    }
                })
                .compose(schedulers.<ShippingMethod>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        shippingMethodSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ShippingMethod>(this) {

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onShippingMethodError(apiError);
                    }

                    @Override
                    public void onNext(ShippingMethod shippingMethod) {
                        // Runs once for each emitted estimate map, possibly with null when no
                        // method matched.
                        view.onShippingMethodSelected(shippingMethod);
                    }

                    @Override
                    public void onCompleted() {
                        // Signals the end of a successful load; after an error only
                        // onShippingMethodError runs.
                        view.onShippingMethodLoadFinished();
                    }
                });
    }

    @Override
    public void loadAddressesAndTips() {
        if (SubscriptionUtils.isActive(addressesAndTipsSubscription)) {
            return;
        }

        // Pairs the tips with the address list so the view gets both in one callback.
        addressesAndTipsSubscription = checkoutRepository.getTips()
                .zipWith(addressRepository.getAddressMap(), new Func2<List<Long>, Map<String, Address>, Pair<List<Long>, ArrayList<Address>>>() {
                    @Override
                    public Pair<List<Long>, ArrayList<Address>> call(List<Long> transactionIds, Map<String, Address> addressMap) {
                        // The addresses are copied into a new list in the map's value order; the
                        // tips list is passed on as is.
                        return new Pair<>(transactionIds, new ArrayList<>(addressMap.values()));
                    }
                })
                .compose(schedulers.<Pair<List<Long>, ArrayList<Address>>>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        addressesAndTipsSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Pair<List<Long>, ArrayList<Address>>>(this) {

                    private Pair<List<Long>, ArrayList<Address>> result;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onAddressesError(apiError);
                    }

                    @Override
                    public void onNext(Pair<List<Long>, ArrayList<Address>> result) {
                        this.result = result;
                    }

                    @Override
                    public void onCompleted() {
                        // Reports the last pair only, as the tips list and the address list,
                        // through one callback.
                        view.onAddressesLoaded(result.getFirst(), result.getSecond());
                    }
                });
    }

    @Override
    public void loadOrderAndTips(String cartId) {
        if (SubscriptionUtils.isActive(orderSubscription)) {
            return;
        }

        // Loads the trade for the given cart id together with the tips and hands both to the view
        // at once.
        orderSubscription = orderRepository.getNegotiation(cartId)
                .zipWith(checkoutRepository.getTips(), new Func2<Trade, List<Long>, Pair<Trade, List<Long>>>() {
                    @Override
                    public Pair<Trade, List<Long>> call(Trade trade, List<Long> transactionIds) {
                        return new Pair<>(trade, transactionIds);
                    }
                })
                .compose(schedulers.<Pair<Trade, List<Long>>>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        orderSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Pair<Trade, List<Long>>>(this) {

                    private Pair<Trade, List<Long>> result;

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onOrderError(apiError);
                    }

                    @Override
                    public void onNext(Pair<Trade, List<Long>> result) {
                        this.result = result;
                    }

                    @Override
                    public void onCompleted() {
                        // Reports the last trade and its tips list together; an error from either
                        // source goes to onOrderError instead.
                        view.onOrderLoaded(result.getFirst(), result.getSecond());
                    }
                });
    }

    @Override
    public void checkoutBuyNow(Product product) {
        // A null product is ignored, as is a call made while a checkout request is still running.
        if (product == null || SubscriptionUtils.isActive(buyNowCheckoutSubscription)) {
            return;
        }

        // The product is handed to the repository as given; only the final CheckoutResponse2
        // reaches the view.
        buyNowCheckoutSubscription = checkoutRepository.checkoutBuyNow(product)
                .compose(schedulers.<CheckoutResponse2>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        buyNowCheckoutSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<CheckoutResponse2>(this) {

                    private CheckoutResponse2 response;


                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onBuyNowCheckoutError(apiError);
                    }

                    @Override
                    public void onNext(CheckoutResponse2 response) {
                        this.response = response;
                    }

                    @Override
                    public void onCompleted() {
                        // The buy-now result is reported once, on completion, using the response
                        // kept from the last onNext.
                        view.onBuyNowCheckoutResponse(response);
                    }
                });
    }

    @Override
    public void checkoutNego(Payload product) {
        // Same guard as the buy-now checkout: a null payload or a running request returns early.
        if (product == null || SubscriptionUtils.isActive(negoCheckoutSubscription)) {
            return;
        }

        // Negotiated checkouts go through checkoutOffer and have their own handle, so a buy-now
        // and a negotiated checkout can run at the same time.
        negoCheckoutSubscription = checkoutRepository.checkoutOffer(product)
                .compose(schedulers.<CheckoutResponse2>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        negoCheckoutSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<CheckoutResponse2>(this) {

                    private CheckoutResponse2 response;


                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onNegoCheckoutError(apiError);
                    }

                    @Override
                    public void onNext(CheckoutResponse2 response) {
                        this.response = response;
                    }

                    @Override
                    public void onCompleted() {
                        // Reported through the negotiation-specific callback, separate from the
                        // buy-now one.
                        view.onNegoCheckoutResponse(response);
                    }
                });
    }

    @Override
    public void clearSubscriptions() {
        // All nine request handles are passed, including handles that are null because their
        // request never started or already ended; unsubscribing stops further callbacks from
        // pending requests.
        SubscriptionUtils.unsubscribeAll(addressesAndTipsSubscription,
                shippingMethodSubscription,
                insuranceSubscription,
                orderSubscription,
                defaultAddressSubscription,
                buyNowCheckoutSubscription,
                negoCheckoutSubscription,
                voucherSubscription,
                tipsSubscription);
    }

    @Override
    public void getInsuranceCost(long price, String shippingMethodId) {
        // A blank shipping method id or a negative price skips the request without any callback; a
        // price of 0 still goes through, for example price 0 with a method id requests the cost.
        if (SubscriptionUtils.isActive(insuranceSubscription)
                || StringUtils.isBlank(shippingMethodId)
                || price < 0) {
            return;
        }

        insuranceSubscription = shippingRepository.getInsuranceCost(price, shippingMethodId)
                .compose(schedulers.<Long>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        insuranceSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<Long>(this) {

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onInsuranceCostError(apiError);
                    }

                    @Override
                    public void onNext(Long response) {
                        // The cost is delivered in onNext and there is no onCompleted override, so
                        // the view receives each value with no separate end signal.
                        view.onInsuranceCostLoaded(response);
                    }
                });
    }

    @Override
    public void getTips() {
        if (SubscriptionUtils.isActive(tipsSubscription)) {
            return;
        }

        // Emits the tips as they arrive, without waiting for completion.
        tipsSubscription = checkoutRepository.getTips()
                .compose(schedulers.<List<Long>>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        tipsSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<List<Long>>(this) {

                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onTipsError(apiError);
                    }

                    @Override
                    public void onNext(List<Long> transactionIds) {
                        // Each list is passed as soon as it is emitted, so the view may get
                        // several updates from one call.
                        view.onTipsLoaded(transactionIds);
                    }
                });
    }

    @Override
    public void attachView(CheckoutDataListener dataListener) {
        // A second call replaces the listener, and requests still running report to the new one,
        // because the subscribers read this field at callback time.
        view = dataListener;
    }

    @Override
    public void validateVoucher(final String voucherCode, long price, String threadId, String shippingMethodId) {
        // Unlike getInsuranceCost, the inputs are not checked here; they go to the repository as
        // given.
        if (SubscriptionUtils.isActive(voucherSubscription)) {
            return;
        }

        voucherSubscription = checkoutRepository.validateVoucher(voucherCode, price, threadId, shippingMethodId)
                .compose(schedulers.<ValueResponse>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        voucherSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<ValueResponse>(this) {

                    private ValueResponse response;


                    @Override
                    public void notifyError(Throwable throwable, ApiError apiError) {
                        super.notifyError(throwable, apiError);
                        view.onVoucherError(apiError);
                    }

                    @Override
                    public void onNext(ValueResponse response) {
                        this.response = response;
                    }

                    @Override
                    public void onCompleted() {
                        // voucherCode is final so the callback can return it with the response,
                        // telling the view which code the result belongs to.
                        view.onVoucherAccepted(response, voucherCode);
                    }
                });
    }
}
