package com.elbelia.fjb.features.checkout.form;

import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.ShippingMethod;

import app.model.Payload;
import app.model.Product;

/**
 * Screen side of the checkout form; the form logic calls these to show data, ask for input and
 * hand off finished requests.
 */
public interface CheckoutFormView
{
    void showCheckoutSummary(String username, String location, int quantity, MapLocation mapLocation, ShippingMethod shippingMethod);

    void hideLoading();

    void validateVoucher(String voucherCode, long discount, String userId, String password);

    void updateForm(CheckoutDataListener listener);

    void showError(String message);

    void showAddressPicker();

    void getInsuranceCost(long amount, String city);

    void getTips();

    /**
     * Receives the payload from CheckoutVM.buildShippingRequest.
     */
    void onShippingReady(Payload request);

    /**
     * Receives a product request from buildProductRequest or buildSimpleRequest.
     */
    void onOrderReady(Product request);

    void onCheckoutComplete();
}
