/*
 * Callbacks the presenter uses to report the OTP token, verification errors, and the submit
 * outcome back to the form.
 */
package com.elbelia.fjb.features.bankaccount.form;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

public interface BankAccountFormView {

    void onVerificationError(ApiError apiError);
    void onSubmitResult(BaseResponse baseResponse);
    void onTokenReceived(String token);
    void onSubmitError(ApiError apiError);

}
