/*
 * Callbacks the presenter uses to report success, per-field server validation errors, or any other
 * failure.
 */
package com.elbelia.fjb.features.password.change;

import com.elbelia.core.data.model.response.BaseResponse;

import java.util.Map;

public interface ChangePasswordView {

    void showSuccess(BaseResponse response);

    void showValidationErrors(Map<String, String> errors);

    void onError(String message);
}
