/*
 * Declares the requests the checkout form makes: loading addresses, order, tips, shipping method
 * and insurance cost, validating a voucher, and sending nego or buy-now checkouts. The listener
 * given to attachView has success and error callbacks named for these requests. CheckoutFormBinder
 * stores an implementation as the fragment's presenter.
 */
package com.elbelia.fjb.features.checkout.form;

import com.elbelia.core.data.model.MapLocation;
import com.elbelia.core.data.model.ShippingMethod;

import app.model.Payload;
import app.model.Product;

public interface CheckoutFormView
{
    void loadShippingMethod(String threadId, String destinationAreaId, int quantity, MapLocation mapLocation, ShippingMethod shippingMethod);

    void loadDefaultAddress();

    void validateVoucher(String voucherCode, long price, String threadId, String shippingMethodId);

    void attachView(CheckoutDataListener listener);

    void loadOrderAndTips(String cartId);

    void loadAddressesAndTips();

    void getInsuranceCost(long price, String shippingMethodId);

    void getTips();

    /**
     * Sends the nego checkout payload from CheckoutVM.buildShippingRequest.
     */
    void checkoutNego(Payload request);

    /**
     * Sends the buy-now checkout request from buildProductRequest or buildSimpleRequest.
     */
    void checkoutBuyNow(Product request);

    void clearSubscriptions();
}
