package phoneotp;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

/**
 * What the phone OTP screen hears back. Adding a number reports through onSendResponse and
 * onSendSuccess (its error); changing a number through onVerifyResponse and onResendError.
 */
public interface PhoneOtpView {
    void onSendResponse(BaseResponse response);

    void onSendSuccess(ApiError error);

    void onVerifyResponse(BaseResponse response);

    void onResendError(ApiError error);
}
