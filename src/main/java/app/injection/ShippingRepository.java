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

    public Observable<BaseResponse> addShippingMethods(String shippingIds) {
        return api.addShippingMethod(shippingIds).doOnError(scheduler.get());
    }

    public Observable<Long> getInsuranceCost(long price, String shippingMethodId) {
        return api.fetchInsuranceCost(price, shippingMethodId).doOnError(scheduler.get());
    }

    /**
     * The six arguments are passed in this order. latitude and longitude are boxed Doubles, so
     * null passes through unchanged, and two Strings or two Doubles can be swapped without a
     * compile error.
     */
    public Observable<Map<String, ShippingMethod>> getNegoShippingEstimation(String threadId,
                                                                      String destinationAreaId,
                                                                      int quantity,
                                                                      Double latitude,
                                                                      Double longitude,
                                                                      long offerPrice) {
        return api.fetchNegoShippingEstimation(threadId, destinationAreaId, quantity, latitude, longitude, offerPrice)
                .doOnError(scheduler.get());
    }

    public Observable<List<ShippingMethod>> getSelectedShippingMethods() {
        return api.getSelectedShippingMethods().doOnError(scheduler.get());
    }

    /**
     * latitude and longitude are boxed Doubles and are forwarded as given, null included.
     */
    public Observable<Map<String, ShippingMethod>> getShippingEstimation(String threadId,
                                                                         String destinationAreaId,
                                                                         int quantity,
                                                                         Double latitude,
                                                                         Double longitude) {
        return api.fetchShippingEstimation(threadId, destinationAreaId, quantity, latitude, longitude)
                .doOnError(scheduler.get());
    }

    public Observable<Map<String, ShippingMethod>> getShippingMethods() {
        return api.getShippingMethods().doOnError(scheduler.get());
    }

    public Observable<TrackingInfo> getTrackingInfo(String invoiceId) {
        return api.getTrackingInfo(invoiceId).doOnError(scheduler.get());
    }
}
