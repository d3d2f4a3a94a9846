package api;

import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.TrackingInfo;
import com.elbelia.core.data.model.response.BaseResponse;

import java.util.List;
import java.util.Map;

import rx.c_2;

public interface ShippingApi {

    public c_2<BaseResponse> addShippingMethods(final String shippingMethods);

    /**
     * price is a primitive long, so it cannot be null.
     */
    public c_2<Long> getInsuranceCost(final long price, final String shippingMethodId);

    /**
     * Takes the same arguments as getShippingEstimation plus amount. weight is an int, while
     * latitude and longitude are boxed Doubles.
     */
    public c_2<Map<String, ShippingMethod>> getNegoShippingEstimation(final String origin,
            final String destination, final int weight, final Double latitude,
            final Double longitude, final long amount);

    public c_2<List<ShippingMethod>> getSelectedShippingMethods();

    public c_2<Map<String, ShippingMethod>> getShippingEstimation(final String origin,
            final String destination, final int weight, final Double latitude,
            final Double longitude);

    public c_2<Map<String, ShippingMethod>> getShippingMethods();

    public c_2<TrackingInfo> getTrackingInfo(final String trackingUrl);
}
