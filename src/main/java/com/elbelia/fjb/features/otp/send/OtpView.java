/*
 * Callbacks the presenter invokes on the screen for a response, an error and completion after the
 * cool-down.
 */
package com.elbelia.fjb.features.otp.send;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.OtpResponse;

public interface OtpView {
    public void onOtpResponse(OtpResponse response);

    public void onOtpError(Throwable throwable, ApiError error);

    public void onOtpRequestCompleted();
}
