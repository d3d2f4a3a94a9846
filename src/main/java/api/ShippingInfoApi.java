package api;

import app.feed.MapLocation2;
import com.elbelia.core.data.model.response.BaseResponse;

import rx.c_2;

public interface ShippingInfoApi {

    /**
     * Whatever the parameter name says, the argument type is MapLocation2.
     */
    public c_2<BaseResponse> updateShippingInfo(final MapLocation2 updateShippingInfoPostForm);
}
