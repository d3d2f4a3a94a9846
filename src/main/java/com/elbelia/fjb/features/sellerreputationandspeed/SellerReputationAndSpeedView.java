/*
 * Callbacks through which a presenter delivers loaded reputation and speed data, or an API error,
 * to the screen.
 */
package com.elbelia.fjb.features.sellerreputationandspeed;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.multiple.MultipleSellerReputationAndSpeed;

public interface SellerReputationAndSpeedView {
    void showReputationAndSpeed(MultipleSellerReputationAndSpeed reputationAndSpeed);
    void showError(ApiError error);
}
