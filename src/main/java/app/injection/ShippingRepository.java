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
 * doOnError(errorActionProvider.get()). The name is qualified because this class reuses the same simple name.
 */
public class ShippingRepository {

    private final app.repository.ShippingRepository shippingRepository;
    private final SchedulerProvider<Action1<Throwable>> errorActionProvider;

    @Inject
    public ShippingRepository(app.repository.ShippingRepository shippingRepository, SchedulerProvider<Action1<Throwable>> errorActionProvider) {
        this.shippingRepository = shippingRepository;
        this.errorActionProvider = errorActionProvider;
    }

    public Observable<BaseResponse> addShippingMethods(String shippingIds) {
        return shippingRepository.addShippingMethod(shippingIds).doOnError(errorActionProvider.get());
    }

    public Observable<Long> getInsuranceCost(long price, String shippingMethodId) {
        return shippingRepository.fetchInsuranceCost(price, shippingMethodId).doOnError(errorActionProvider.get());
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
        return shippingRepository.fetchNegoShippingEstimation(threadId, destinationAreaId, quantity, latitude, longitude, offerPrice)
                .doOnError(errorActionProvider.get());
    }

    public Observable<List<ShippingMethod>> getSelectedShippingMethods() {
        return shippingRepository.getSelectedShippingMethods().doOnError(errorActionProvider.get());
    }

    /**
     * latitude and longitude are boxed Doubles and are forwarded as given, null included.
     */
    public Observable<Map<String, ShippingMethod>> getShippingEstimation(String threadId,
                                                                         String destinationAreaId,
                                                                         int quantity,
                                                                         Double latitude,
                                                                         Double longitude) {
        return shippingRepository.fetchShippingEstimation(threadId, destinationAreaId, quantity, latitude, longitude)
                .doOnError(errorActionProvider.get());
    }

    public Observable<Map<String, ShippingMethod>> getShippingMethods() {
        return shippingRepository.getShippingMethods().doOnError(errorActionProvider.get());
    }

    public Observable<TrackingInfo> getTrackingInfo(String invoiceId) {
        return shippingRepository.getTrackingInfo(invoiceId).doOnError(errorActionProvider.get());
    }
}
