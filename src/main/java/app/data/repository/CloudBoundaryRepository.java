/*
 * Sends a MapLocation2 to MapApi's validateBoundary endpoint, unpacked into name, address, city,
 * latitude and longitude in that order. The server's BaseResponse comes back unmapped.
 */
package app.data.repository;

import com.elbelia.core.data.api.MapApi;
import com.elbelia.core.data.model.response.BaseResponse;

import api.ShippingInfoApi;

import app.feed.MapLocation2;

import javax.inject.Inject;

import rx.Observable;

/**
 * An implementation for {@link ShippingInfoApi} to call cloud service.
 */
public class CloudBoundaryRepository implements ShippingInfoApi {

    private MapApi mapApi;

    @Inject
    public CloudBoundaryRepository(MapApi mapApi) {
        this.mapApi = mapApi;
    }

    @Override
    public Observable<BaseResponse> updateShippingInfo(MapLocation2 map) {
        return mapApi.validateBoundary(map.getName(), map.getAddress(), map.getCity(), map.getLatitude(), map.getLongitude());
    }
}
