/*
 * Callbacks the email status presenter makes on the screen. Each request has a completion or
 * success callback and an error callback, and showProfile carries the loaded status response.
 */
package com.elbelia.fjb.features.email.status;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.response.OtpStatusResponse;

public interface EmailStatusView {

  void showProfile(OtpStatusResponse response);

  void onProfileComplete();

  void onStatusComplete();

  void showProfileError(ApiError error);

  void showResendError(ApiError error);

  void showStatusError(ApiError error);

  void showResendSuccess(int resendRemainder);

  void showVerifyError(ApiError error);

  void onVerifyComplete();

}
