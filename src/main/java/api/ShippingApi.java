/*
 * Declares shipping calls: listing all methods or only the selected ones, adding methods,
 * estimating costs for a thread and destination, pricing insurance and tracking an invoice.
 */
package api;

import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.TrackingInfo;
import com.elbelia.core.data.model.response.BaseResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ShippingApi {

    /**
     * Takes the shipping ids as one String rather than as a collection.
     */
    public Observable<BaseResponse> addShippingMethods(final String shippingIds);

    /**
     * price is a primitive long, so the cost is asked for with a non-null price and one method id.
     */
    public Observable<Long> getInsuranceCost(final long price, final String shippingMethodId);

    /**
     * Takes the same arguments as getShippingEstimation plus offerPrice. quantity is an int, while
     * latitude and longitude are boxed Doubles.
     */
    public Observable<Map<String, ShippingMethod>> getNegoShippingEstimation(final String threadId,
            final String destinationAreaId, final int quantity, final Double latitude,
            final Double longitude, final long offerPrice);

    public Observable<List<ShippingMethod>> getSelectedShippingMethods();

    public Observable<Map<String, ShippingMethod>> getShippingEstimation(final String threadId,
            final String destinationAreaId, final int quantity, final Double latitude,
            final Double longitude);

    /**
     * All methods come as a map keyed by String, while getSelectedShippingMethods emits a plain
     * list.
     */
    public Observable<Map<String, ShippingMethod>> getShippingMethods();

    public Observable<TrackingInfo> getTrackingInfo(final String invoiceId);
}
