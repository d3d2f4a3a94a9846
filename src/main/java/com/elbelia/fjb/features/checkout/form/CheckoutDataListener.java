/*
 * Receives the outcomes of checkout data requests: each kind of load or submission (order, tips,
 * addresses, default address, shipping method, insurance cost, voucher, nego and buy-now checkout)
 * has a success callback and a callback taking an ApiError. CheckoutFormView.attachView takes an
 * implementation of it.
 */
package com.elbelia.fjb.features.checkout.form;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.ShippingMethod;
import com.elbelia.core.data.model.response.CheckoutResponse2;
import com.elbelia.core.data.model.response.ValueResponse;

import java.util.List;

import app.feed.Trade;

public interface CheckoutDataListener
{
    void onShippingMethodError(ApiError error);

    /**
     * Hands over the order together with the tip list, the pair that
     * CheckoutFormView.loadOrderAndTips names.
     */
    void onOrderLoaded(Trade trade, List<Long> tips);

    void onShippingMethodLoadFinished();

    void onTipsLoaded(List<Long> tips);

    /**
     * The tips come back with the addresses, so both arrive in one callback.
     */
    void onAddressesLoaded(List<Long> tips, List<Address> addresses);

    void onDefaultAddressLoaded(Address address);

    void onNegoCheckoutResponse(CheckoutResponse2 response2);

    void onShippingMethodSelected(ShippingMethod shippingMethod);

    /**
     * The cost arrives as a long, the same type CheckoutVM stores through setInsuranceCost.
     */
    void onInsuranceCostLoaded(long insuranceCost);

    void onTipsError(ApiError error);

    void onOrderError(ApiError error);

    void onBuyNowCheckoutError(ApiError error);

    /**
     * Carries the response with the discount and the voucher code that was checked.
     */
    void onVoucherAccepted(ValueResponse response, String voucherCode);

    void onBuyNowCheckoutResponse(CheckoutResponse2 response);

    void onDefaultAddressError(ApiError error);

    void onVoucherError(ApiError error);

    void onInsuranceCostError(ApiError error);

    void onAddressesError(ApiError error);

    void onNegoCheckoutError(ApiError error);
}
