/*
 * Adds a payment token string to BaseResponse, with equality and hashing based on that token
 * alone.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class PaymentTokenResponse extends BaseResponse {
    @SerializedName("payment_token")
    private String paymentToken;

    public String getPaymentToken() {
        return paymentToken;
    }

    /**
     * Compares only paymentToken and no BaseResponse fields; two null tokens count as equal, and
     * hashCode gives 0 for null to match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentTokenResponse that = (PaymentTokenResponse) o;

        return paymentToken != null ? paymentToken.equals(that.paymentToken) : that.paymentToken == null;
    }

    @Override
    public int hashCode() {
        return paymentToken != null ? paymentToken.hashCode() : 0;
    }
}
