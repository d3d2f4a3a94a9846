/*
 * Forwards shipping operations to one cloud ShippingApi. These cover adding shipping methods,
 * insurance cost, shipping estimates with and without an offer price, the selected and available
 * methods, and invoice tracking. Nothing is cached or combined, and each method returns the api's
 * Observable as is.
 */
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

public class ShippingRepository {
    /**
     * This is the only source; it is assigned once in the constructor, although the field is not
     * final.
     */
    private ShippingApi cloudSource;

    @Inject
    public ShippingRepository(@Named("CLOUD") ShippingApi cloudSource) {
        this.cloudSource = cloudSource;
    }

    /**
     * shippingIds is one String, passed unchanged to addShippingMethods.
     */
    public Observable<BaseResponse> addShippingMethod(String shippingIds) {
        return cloudSource.addShippingMethods(shippingIds);
    }

    /**
     * price is a long, and the cost is emitted as a Long straight from the api.
     */
    public Observable<Long> fetchInsuranceCost(long price, String shippingMethodId) {
        return cloudSource.getInsuranceCost(price, shippingMethodId);
    }

    /**
     * latitude and longitude are boxed Double, so null can reach the cloud call. quantity and
     * offerPrice are forwarded unchanged.
     */
    public Observable<Map<String, ShippingMethod>> fetchNegoShippingEstimation(String threadId, String destinationAreaId, int quantity, Double latitude, Double longitude, long offerPrice) {
        return cloudSource.getNegoShippingEstimation(threadId, destinationAreaId, quantity, latitude, longitude, offerPrice);
    }

    public Observable<List<ShippingMethod>> getSelectedShippingMethods() {
        return cloudSource.getSelectedShippingMethods();
    }

    /**
     * Same call shape as fetchNegoShippingEstimation, but without offerPrice.
     */
    public Observable<Map<String, ShippingMethod>> fetchShippingEstimation(String threadId, String destinationAreaId, int quantity, Double latitude, Double longitude) {
        return cloudSource.getShippingEstimation(threadId, destinationAreaId, quantity, latitude, longitude);
    }

    /**
     * This returns a map keyed by String, while getSelectedShippingMethods returns a list; both
     * come straight from the api.
     */
    public Observable<Map<String, ShippingMethod>> getShippingMethods() {
        return cloudSource.getShippingMethods();
    }

    public Observable<TrackingInfo> getTrackingInfo(String invoiceId) {
        return cloudSource.getTrackingInfo(invoiceId);
    }
}
