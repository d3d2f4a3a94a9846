/*
 * The screen implements this and hands it to PhoneOtpPresenter.setCallback; PhoneOtpPresenterImpl
 * calls these methods from its subscribers while a submit is running.
 */
package phoneotp;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.BaseResponse;

/**
 * What the phone OTP screen hears back. Adding a number reports through onAddPhoneResponse and
 * onAddPhoneError; changing a number through onEditPhoneResponse and onEditPhoneError.
 */
public interface PhoneOtpView {
    void onAddPhoneResponse(BaseResponse response);

    void onAddPhoneError(ApiError error);

    void onEditPhoneResponse(BaseResponse response);

    void onEditPhoneError(ApiError error);
}
