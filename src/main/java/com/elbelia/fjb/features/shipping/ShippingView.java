/*
 * Callbacks the shipping presenter invokes: each load has a success method and an error method
 * taking ApiError, and addresses arrive per emission rather than on completion.
 */
package com.elbelia.fjb.features.shipping;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.response.BaseResponse;

import java.util.List;

public interface ShippingView {
    void showViewModelsError(ApiError error);

    void showViewModels(List<ShippingMethodVM> viewModels);

    void showEstimate(BaseResponse baseResponse);

    void showEstimateError(ApiError error);

    void showShippingMethods(List<ShippingMethod> shippingMethodList);

    void showShippingMethodsError(ApiError error);

    void showAddressError(ApiError error);

    void showAddresses(List<Address> list);
}
