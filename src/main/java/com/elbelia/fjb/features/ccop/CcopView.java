/*
 * Callbacks the presenter uses to report the payment-token request's outcome: the token on
 * success, or the API error.
 */
package com.elbelia.fjb.features.ccop;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.PaymentTokenResponse;

public interface CcopView {
    void onPaymentTokenReceived(PaymentTokenResponse ticket);

    void onPaymentError(ApiError apiError);
}
