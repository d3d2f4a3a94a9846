package com.elbelia.fjb.features.checkout.form;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.response.CheckoutResponse2;
import com.elbelia.core.data.model.response.ValueResponse;

import java.util.List;

import app.feed.Trade;

/**
 * Callbacks for each step of loading and editing checkout data. Many report only an ApiError, so
 * the receiver reacts to the outcome and reads any data from elsewhere.
 */
public interface CheckoutDataListener
{
    void onSellerLoaded(ApiError error);

    void onOrderLoaded(Trade trade, List<Long> ids);

    void onRetry();

    void onItemsSelected(List<Long> itemIds);

    /**
     * The item ids come back with the addresses, so results can be tied to the selection that
     * asked for them.
     */
    void onAddressesLoaded(List<Long> itemIds, List<Address> addresses);

    void onAddressSelected(Address address);

    void onShippingMethodsLoaded(CheckoutResponse2 response2);

    void onShippingMethodSelected(ShippingMethod shippingMethod);

    void onPriceUpdated(long discount);

    void onCouponApplied(ApiError error);

    void onItemAdded(ApiError error);

    void onItemRemoved(ApiError error);

    /**
     * Carries both the raw response and a message, so the receiver can show either.
     */
    void onErrorResponse(ValueResponse response, String message);

    void onShippingOptionsLoaded(CheckoutResponse2 response);

    void onCartItemChanged(ApiError error);

    void onCouponRemoved(ApiError error);

    void onProductLoaded(ApiError error);

    void onProductRefreshed(ApiError error);

    void onProductUpdated(ApiError error);
}
