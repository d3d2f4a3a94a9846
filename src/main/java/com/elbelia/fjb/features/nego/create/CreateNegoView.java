/*
 * Callbacks the presenter invokes on the offer screen, with one success and one error method for
 * each request: address, offer submission, permission, shipping method and insurance cost. The
 * address and shipping callbacks can receive null when nothing matched.
 */
package com.elbelia.fjb.features.nego.create;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.response.BlankResponse;

/**
 * Layer for {@link CreateNegoFragment}
 */
public interface CreateNegoView {

    void onAddressLoaded(Address address);

    void onAddressError(ApiError apiError);

    void onOfferSubmitted(BlankResponse response);

    void onSubmitOfferError(ApiError apiError);

    void onPermissionGranted();

    void onPermissionError(ApiError apiError);

    void onShippingMethodLoaded(ShippingMethod shippingMethod);

    void onShippingMethodError(ApiError apiError);

    void onInsuranceCostLoaded(long insuranceCost);

    void onInsuranceCostError(ApiError apiError);
}
