/*
 * Callbacks through which the presenter reports a reset request's failure or success.
 */
package com.elbelia.fjb.features.password.forgot;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

public interface ForgotPasswordView {

    void onError(ApiError error);
    void onSuccess(BaseResponse response);
}
