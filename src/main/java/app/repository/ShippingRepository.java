package app.repository;

import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.TrackingInfo;
import com.elbelia.core.data.model.response.BaseResponse;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import api.ShippingApi;
import rx.Observable;

/**
 * Shipping calls go straight to the cloud. There is no disk source, so nothing here is cached.
 */
public class ShippingRepository {
    private ShippingApi cloudSource;

    @Inject
    public ShippingRepository(@Named("CLOUD") ShippingApi cloudSource) {
        this.cloudSource = cloudSource;
    }

    public Observable<BaseResponse> addShippingMethod(String shipmentId) {
        return cloudSource.addShippingMethods(shipmentId);
    }

    public Observable<Long> fetchInsuranceCost(long itemPrice, String shipmentId) {
        return cloudSource.getInsuranceCost(itemPrice, shipmentId);
    }

    /**
     * longitude and latitude are boxed Double, so null can reach the cloud call. weight and
     * newPrice are forwarded unchanged.
     */
    public Observable<Map<String, ShippingMethod>> fetchNegoShippingEstimation(String shipmentId, String region, int weight, Double longitude, Double latitude, long newPrice) {
        return cloudSource.getNegoShippingEstimation(shipmentId, region, weight, longitude, latitude, newPrice);
    }

    public Observable<List<ShippingMethod>> getSelectedShippingMethods() {
        return cloudSource.getSelectedShippingMethods();
    }

    /**
     * Same call shape as fetchNegoShippingEstimation, but without newPrice.
     */
    public Observable<Map<String, ShippingMethod>> fetchShippingEstimation(String shipmentId, String region, int weight, Double longitude, Double latitude) {
        return cloudSource.getShippingEstimation(shipmentId, region, weight, longitude, latitude);
    }

    public Observable<Map<String, ShippingMethod>> getShippingMethods() {
        return cloudSource.getShippingMethods();
    }

    public Observable<TrackingInfo> getTrackingInfo(String invoiceId) {
        return cloudSource.getTrackingInfo(invoiceId);
    }
}
