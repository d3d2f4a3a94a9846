package app.injection;

import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.TrackingInfo;
import com.elbelia.core.data.model.response.BaseResponse;

import func.ErrorAction;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.c_2;

/**
 * Every method forwards its arguments unchanged to repository.ShippingRepository and applies
 * i(scheduler.get()). The name is qualified because this class reuses the same simple name.
 */
public class ShippingRepository {

    private final repository.ShippingRepository api;
    private final SchedulerProvider<ErrorAction<Throwable>> scheduler;

    @Inject
    public ShippingRepository(repository.ShippingRepository api, SchedulerProvider<ErrorAction<Throwable>> scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    public c_2<BaseResponse> getShippingOptions(String productCount) {
        return api.addShippingMethod(productCount).i(scheduler.get());
    }

    public c_2<Long> getShippingCharge(long productId, String productType) {
        return api.fetchInsuranceCost(productId, productType).i(scheduler.get());
    }

    /**
     * The six arguments are passed in this order. itemCost and packageWeight are boxed Doubles, so
     * null passes through unchanged, and two Strings or two Doubles can be swapped without a
     * compile error.
     */
    public c_2<Map<String, ShippingMethod>> getShippingMethodsForCart(String cartItems,
                                                                      String shippingId,
                                                                      int productCount,
                                                                      Double itemCost,
                                                                      Double packageWeight,
                                                                      long shippingCost) {
        return api.fetchNegoShippingEstimation(cartItems, shippingId, productCount, itemCost, packageWeight, shippingCost)
                .i(scheduler.get());
    }

    public c_2<List<ShippingMethod>> getAllShippingMethods() {
        return api.getSelectedShippingMethods().i(scheduler.get());
    }

    /**
     * weight and dimension are boxed Doubles and are forwarded as given, null included.
     */
    public c_2<Map<String, ShippingMethod>> getShippingMethodsByLocation(String productType,
                                                                         String location,
                                                                         int quantity,
                                                                         Double weight,
                                                                         Double dimension) {
        return api.fetchShippingEstimation(productType, location, quantity, weight, dimension)
                .i(scheduler.get());
    }

    public c_2<Map<String, ShippingMethod>> getShippingMethodList() {
        return api.getShippingMethods().i(scheduler.get());
    }

    public c_2<TrackingInfo> getTrackingInfo(String itemType) {
        return api.getTrackingInfo(itemType).i(scheduler.get());
    }
}
