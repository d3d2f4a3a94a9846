package app.injection;

import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.TrackingInfo;
import com.elbelia.core.data.model.response.BaseResponse;

import rx.functions.Action1;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Every method forwards its arguments unchanged to app.repository.ShippingRepository and applies
 * doOnError(scheduler.get()). The name is qualified because this class reuses the same simple name.
 */
public class ShippingRepository {

    private final app.repository.ShippingRepository api;
    private final SchedulerProvider<Action1<Throwable>> scheduler;

    @Inject
    public ShippingRepository(app.repository.ShippingRepository api, SchedulerProvider<Action1<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public Observable<BaseResponse> getShippingOptions(String productCount) {
        return api.addShippingMethod(productCount).doOnError(scheduler.get());
    }

    public Observable<Long> getShippingCharge(long productId, String productType) {
        return api.fetchInsuranceCost(productId, productType).doOnError(scheduler.get());
    }

    /**
     * The six arguments are passed in this order. itemCost and packageWeight are boxed Doubles, so
     * null passes through unchanged, and two Strings or two Doubles can be swapped without a
     * compile error.
     */
    public Observable<Map<String, ShippingMethod>> getShippingMethodsForCart(String cartItems,
                                                                      String shippingId,
                                                                      int productCount,
                                                                      Double itemCost,
                                                                      Double packageWeight,
                                                                      long shippingCost) {
        return api.fetchNegoShippingEstimation(cartItems, shippingId, productCount, itemCost, packageWeight, shippingCost)
                .doOnError(scheduler.get());
    }

    public Observable<List<ShippingMethod>> getAllShippingMethods() {
        return api.getSelectedShippingMethods().doOnError(scheduler.get());
    }

    /**
     * weight and dimension are boxed Doubles and are forwarded as given, null included.
     */
    public Observable<Map<String, ShippingMethod>> getShippingMethodsByLocation(String productType,
                                                                         String location,
                                                                         int quantity,
                                                                         Double weight,
                                                                         Double dimension) {
        return api.fetchShippingEstimation(productType, location, quantity, weight, dimension)
                .doOnError(scheduler.get());
    }

    public Observable<Map<String, ShippingMethod>> getShippingMethodList() {
        return api.getShippingMethods().doOnError(scheduler.get());
    }

    public Observable<TrackingInfo> getTrackingInfo(String invoiceId) {
        return api.getTrackingInfo(invoiceId).doOnError(scheduler.get());
    }
}
