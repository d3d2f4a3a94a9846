/*
 * Callbacks the presenter uses to report a finished confirmation: the server response, or an
 * ApiError.
 */
package com.elbelia.fjb.features.confirmpayment;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

public interface ConfirmPaymentView {
    void onConfirmSuccess(BaseResponse response);

    void onConfirmError(ApiError error);
}
