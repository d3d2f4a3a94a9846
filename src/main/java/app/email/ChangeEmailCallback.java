/*
 * ChangeEmailPresenter calls onSuccess for each response and onError with the parsed ApiError on
 * failure.
 */
package app.email;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

/**
 * What the change-email OTP screen hears back after submitting the form with its OTP.
 */
public interface ChangeEmailCallback {
    void onSuccess(BaseResponse baseResponse);

    void onError(ApiError apiError);
}
