/*
 * Receives the outcome of a tracking request: either the loaded info or the API error.
 */
package com.elbelia.fjb.features.trackshipping;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.TrackingInfo;

public interface TrackShippingView {

    void onTrackingInfoLoaded(TrackingInfo trackingHistory);

    void onError(ApiError apiError);

}
