/*
 * Loads shipping data from the shipping and address repositories and pushes results or errors to
 * an attached ShippingView. Each of the four load methods keeps its own Subscription field. A call
 * is ignored while that subscription is active, and the field is nulled after the stream
 * terminates so a later call can start again. attachView must come before any result arrives,
 * since every callback reads view directly. unsubscribe cancels all four streams at once.
 */
package com.elbelia.fjb.features.shipping;

import rx.functions.Action0;
import rx.functions.Func1;


import app.error.BaseErrorSubscriber;
import app.injection.AddressRepository;
import app.injection.ShippingRepository;
import app.repo.TransformerFactory;
import app.util.SubscriptionUtils;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.base.DefaultErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;


import rx.Subscription;

public class ShippingPresenterImpl extends DefaultErrorHandler implements ShippingPresenter {
    /**
     * Supplies the transformer applied to every stream below via compose.
     */
    private final TransformerFactory schedulerProvider;

    private final ShippingRepository shippingRepository;

    private final AddressRepository addressRepository;

    /**
     * Receives every result and error; set only by attachView.
     */
    private ShippingView view;

    /**
     * Guard for loadViewModels: SubscriptionUtils.isActive on this field decides whether a new
     * load may start.
     */
    private Subscription viewModelsSubscription;

    private Subscription estimationSubscription;

    private Subscription shippingMethodsSubscription;

    private Subscription addressesSubscription;

    @Inject
    public ShippingPresenterImpl(TransformerFactory schedulerProvider,
        ShippingRepository shippingRepository, AddressRepository addressRepository) {
        this.schedulerProvider = schedulerProvider;
        this.shippingRepository = shippingRepository;
        this.addressRepository = addressRepository;
    }

    @Override
    public void attachView(ShippingView shippingView) {
        view = shippingView;
    }

    @Override
    public void loadViewModels() {
        if (SubscriptionUtils.isActive(viewModelsSubscription)) {
            return;
        }

        // Copies the map values into a new list because buildViewModels sorts in place;
        // unspecified methods are dropped and labels leave out the estimated cost.
        viewModelsSubscription = shippingRepository.getShippingMethods()
            .map(new Func1<Map<String, ShippingMethod>, List<ShippingMethodVM>>() {
                @Override
                public List<ShippingMethodVM> call(Map<String, ShippingMethod> shippingMethodMap) {
                    return ShippingMethodVMHelper.buildViewModels(
                        new ArrayList<>(shippingMethodMap.values()), true, false);
                }
            })
            .compose(schedulerProvider.getTransformer())
            .doAfterTerminate(new Action0() {
                @Override
                public void call() {
                    viewModelsSubscription = null;
                }
            })
            .subscribe(new BaseErrorSubscriber<List<ShippingMethodVM>>(this) {
                // Holds the last emitted list so onCompleted can deliver it; if the stream
                // completes without emitting, showViewModels receives null.
                private List<ShippingMethodVM> viewModels;

                @Override
                public void notifyError(Throwable e, ApiError error) {
                    // Keeps the base subscriber's error handling, then reports the error to the
                    // view.
                    super.notifyError(e, error);
                    view.showViewModelsError(error);
                }

                @Override
                public void onNext(List<ShippingMethodVM> shippingMethodVMs) {
                    viewModels = shippingMethodVMs;
                }

                @Override
                public void onCompleted() {
                    // Reached only on successful completion, so a failed load never calls
                    // showViewModels.
                    view.showViewModels(viewModels);
                }
            });
    }

    @Override
    public void estimateShipping(String shippingIds) {
        if (SubscriptionUtils.isActive(estimationSubscription)) {
            return;
        }

        // Passes the ids string to addShippingMethods and reports its BaseResponse, using the same
        // last-value-on-completion pattern as loadViewModels.
        estimationSubscription = shippingRepository.addShippingMethods(shippingIds)
            .compose(schedulerProvider.<BaseResponse>getTransformer())
            .doAfterTerminate(new Action0() {
                @Override
                public void call() {
                    estimationSubscription = null;
                }
            })
            .subscribe(new BaseErrorSubscriber<BaseResponse>(this) {

                private BaseResponse response;

                @Override
                public void notifyError(Throwable e, ApiError error) {
                    super.notifyError(e, error);
                    view.showEstimateError(error);
                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    this.response = baseResponse;
                }

                @Override
                public void onCompleted() {
                    // A stream that completes without emitting passes null to showEstimate.
                    view.showEstimate(response);
                }
            });
    }

    @Override
    public void unsubscribe() {
        // Cancels whichever of the four streams are running; the view reference stays set.
        SubscriptionUtils.unsubscribeAll(viewModelsSubscription, shippingMethodsSubscription,
            estimationSubscription, addressesSubscription);
    }

    @Override
    public void loadShippingMethods() {
        if (SubscriptionUtils.isActive(shippingMethodsSubscription)) {
            return;
        }

        // Delivers the selected methods list as is, without building view models, once the stream
        // completes.
        shippingMethodsSubscription = shippingRepository.getSelectedShippingMethods()
            .compose(schedulerProvider.<List<ShippingMethod>>getTransformer())
            .doAfterTerminate(new Action0() {
                @Override
                public void call() {
                    shippingMethodsSubscription = null;
                }
            })
            .subscribe(new BaseErrorSubscriber<List<ShippingMethod>>(this) {
                List<ShippingMethod> shippingMethods;

                @Override
                public void notifyError(Throwable e, ApiError error) {
                    super.notifyError(e, error);
                    view.showShippingMethodsError(error);
                }

                @Override
                public void onNext(List<ShippingMethod> shippingMethodList) {
                    this.shippingMethods = shippingMethodList;
                }

                @Override
                public void onCompleted() {
                    view.showShippingMethods(shippingMethods);
                }
            });
    }

    @Override
    public void getAddress() {
        if (SubscriptionUtils.isActive(addressesSubscription)) {
            return;
        }

        // Flattens the address map to its values; unlike the other loads, each emission is shown
        // at once in onNext rather than on completion, so a stream that emits twice updates the
        // view twice.
        addressesSubscription = this.addressRepository.getAddressMap()
                .map(new Func1<Map<String, Address>, List<Address>>() {
                    @Override
                    public List<Address> call(Map<String, Address> addressMap) {
                        return new ArrayList<>(addressMap.values());
                    }
                })
                .compose(this.schedulerProvider.<List<Address>>getTransformer())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        addressesSubscription = null;
                    }
                })
                .subscribe(new BaseErrorSubscriber<List<Address>>(this) {
                    @Override
                    public void notifyError(Throwable e, ApiError error) {
                        super.notifyError(e, error);
                        view.showAddressError(error);
                    }

                    @Override
                    public void onNext(List<Address> addresses) {
                        view.showAddresses(addresses);
                    }
                });
    }
}
