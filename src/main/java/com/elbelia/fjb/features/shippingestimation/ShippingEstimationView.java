/*
 * Callbacks through which the presenter pushes loaded rows, errors and the end of loading to the
 * screen.
 */
package com.elbelia.fjb.features.shippingestimation;

import com.elbelia.core.data.model.ApiError;

import java.util.List;

public interface ShippingEstimationView {
    void showError(ApiError apiError);

    void showShippingMethods(List<ShippingEstimationItem> shippingEstimationList);

    void hideLoading();
}
