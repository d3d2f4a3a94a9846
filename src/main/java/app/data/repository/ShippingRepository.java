/*
 * Adapts FjbShippingApi to ShippingApi for shipping methods, costs and tracking. Arguments are
 * forwarded unchanged. Responses that arrive as a ListResponse of PaymentMethodGroup become a Map
 * from String to ShippingMethod through ShippingMethodMapper.toMethodMap, selected methods become
 * a list through toMethodList, and tracking data goes through TrackingInfoMapper. Insurance cost
 * is reduced to a single Long. The injected fjbShippingApi is the only state.
 */
package app.data.repository;

import api.ShippingApi;

import com.elbelia.core.data.api.FjbShippingApi;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.TrackingInfo;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.core.data.model.response.CostResponse;
import com.elbelia.core.data.model.response.ListResponse;
import com.elbelia.core.data.model.response.PaymentMethodGroup;
import com.elbelia.core.data.model.response.ShipmentStatus;
import com.elbelia.core.data.model.response.ShippingMethod2;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.mapper.ShippingMethodMapper;
import app.mapper.TrackingInfoMapper;

/**
 * Implementation of {@link ShippingApi}.
 */
public class ShippingRepository implements ShippingApi {

    private final FjbShippingApi fjbShippingApi;

    @Inject
    public ShippingRepository(FjbShippingApi fjbShippingApi) {
        this.fjbShippingApi = fjbShippingApi;
    }

    @Override
    public rx.Observable<BaseResponse> addShippingMethods(String shippingIds) {
        // No joining or splitting happens here: shippingIds reaches the API exactly as the caller
        // built it.
        return fjbShippingApi.addShippingMethods(shippingIds);
    }

    /**
     * price is sent as given. Only the cost value is kept from the CostResponse.
     */
    @Override
    public rx.Observable<Long> getInsuranceCost(long price, String shippingMethodId) {
        return fjbShippingApi.getInsuranceCost(price, shippingMethodId)
                .map(new rx.functions.Func1<CostResponse, Long>() {
                    @Override
                    public Long call(CostResponse costResponse) {
                        // Only getCost() is emitted, and the rest of the CostResponse is
                        // discarded.
                        return costResponse.getCost();
                    }
                });
    }

    /**
     * Takes the same inputs as getShippingEstimation plus the offer price. Latitude and longitude are
     * Double, so callers can pass null.
     */
    @Override
    public rx.Observable<Map<String, ShippingMethod>> getNegoShippingEstimation(String threadId, String destinationAreaId, int quantity, Double latitude, Double longitude, long offerPrice) {
        // This uses the same toMethodMap conversion as getShippingEstimation, so both estimates
        // give maps of the same shape and differ only in the offer price sent to the API.
        return fjbShippingApi.getNegoShippingEstimation(threadId, destinationAreaId, quantity, latitude, longitude, offerPrice)
                .map(new rx.functions.Func1<ListResponse<PaymentMethodGroup>, Map<String, ShippingMethod>>() {

                    @Override
                    public Map<String, ShippingMethod> call(ListResponse<PaymentMethodGroup> response) {
                        return ShippingMethodMapper.toMethodMap(response);
                    }
                });
    }

    @Override
    public rx.Observable<List<ShippingMethod>> getSelectedShippingMethods() {
        // Selected methods arrive as ShippingMethod2 entries read from getData(), and they are
        // mapped to a List rather than a Map.
        return fjbShippingApi.getSelectedShippingMethods()
                .map(new rx.functions.Func1<ListResponse<ShippingMethod2>, List<ShippingMethod>>() {

                    @Override
                    public List<ShippingMethod> call(ListResponse<ShippingMethod2> response) {
                        return ShippingMethodMapper.toMethodList(response.getData());
                    }
                });
    }

    @Override
    public rx.Observable<Map<String, ShippingMethod>> getShippingEstimation(String threadId, String destinationAreaId, int quantity, Double latitude, Double longitude) {
        // The thread, destination area and quantity select the estimate, while latitude and
        // longitude are passed through untouched, null included.
        return fjbShippingApi.getShippingEstimation(threadId, destinationAreaId, quantity, latitude, longitude)
                .map(new rx.functions.Func1<ListResponse<PaymentMethodGroup>, Map<String, ShippingMethod>>() {

                    @Override
                    public Map<String, ShippingMethod> call(ListResponse<PaymentMethodGroup> response) {
                        return ShippingMethodMapper.toMethodMap(response);
                    }
                });
    }

    @Override
    public rx.Observable<Map<String, ShippingMethod>> getShippingMethods() {
        // The full method list takes no arguments and yields the same Map shape from toMethodMap
        // as the estimation calls.
        return fjbShippingApi.getShippingMethods()
                .map(new rx.functions.Func1<ListResponse<PaymentMethodGroup>, Map<String, ShippingMethod>>() {

                    @Override
                    public Map<String, ShippingMethod> call(ListResponse<PaymentMethodGroup> response) {
                        return ShippingMethodMapper.toMethodMap(response);
                    }
                });
    }

    @Override
    public rx.Observable<TrackingInfo> getTrackingInfo(String invoiceId) {
        // TrackingInfoMapper converts the shipment status for the given invoice id.
        return fjbShippingApi.getTrackingInfo(invoiceId)
                .map(new rx.functions.Func1<ShipmentStatus, TrackingInfo>() {

                    @Override
                    public TrackingInfo call(ShipmentStatus shipmentStatus) {
                        // Each emitted ShipmentStatus maps to one TrackingInfo, and an exception
                        // from the mapper surfaces as an observable error.
                        return TrackingInfoMapper.toTrackingInfo(shipmentStatus);
                    }
                });
    }
}
