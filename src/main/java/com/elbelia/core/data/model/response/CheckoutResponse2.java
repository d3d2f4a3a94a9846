/*
 * Adds an invoice id and a checkout URL, read from the "invoice_id" and "checkout_url" keys, to
 * whatever BaseResponse carries; each getter returns null when its key is absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckoutResponse2 extends BaseResponse {
    @Expose
    @SerializedName("invoice_id")
    private String invoiceId;

    @Expose
    @SerializedName("checkout_url")
    private String checkoutUrl;

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getInvoiceId() {
        return invoiceId;
    }
}
