/*
 * Callbacks the presenter uses to report a submission's response or its error.
 */
package com.elbelia.fjb.features.inputshipping;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

public interface InputShippingView {
    void onSubmitSuccess(BaseResponse response);

    void onSubmitError(ApiError error);
}
