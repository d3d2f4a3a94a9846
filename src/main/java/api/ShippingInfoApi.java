/*
 * Declares one call that posts a MapLocation2 and emits a BaseResponse.
 */
package api;

import app.feed.MapLocation2;
import com.elbelia.core.data.model.response.BaseResponse;

import rx.Observable;

public interface ShippingInfoApi {

    public Observable<BaseResponse> updateShippingInfo(final MapLocation2 updateShippingInfoPostForm);
}
