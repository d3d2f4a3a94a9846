/*
 * Reports OTP state from JSON: a send-permission flag, an email, a status code and an optional
 * resend count that may be null.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpStatusResponse {

    @Expose
    @SerializedName("can_send_otp")
    private int canSendOtp;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("resend_remainder")
    private Integer resendRemainder;

    /**
     * True only when the raw value is exactly 1, so 0, 2 or a missing key all give false.
     */
    public boolean canSendOtp() {
        return canSendOtp == 1;
    }

    public String getEmail() {
        return email;
    }

    public int getStatus() {
        return status;
    }

    public Integer getResendRemainder() {
        return resendRemainder;
    }

    public static class OtpStatusPlaceholder {

    }
}
