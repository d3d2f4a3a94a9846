/*
 * Reads the OTP permission, phone status code, stored phone and submitted phone from JSON.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for api response regarding phone status.
 */
public class PhoneStatusResponse {
    @Expose
    @SerializedName("can_send_otp")
    private int canSendOtp;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("submitted_phone")
    private String submittedPhone;

    /**
     * Only the value 1 yields true; 0, 2 or a missing key (left at 0) all yield false.
     */
    public boolean isCanSendOtp() {
        return canSendOtp == 1;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getSubmittedPhone() {
        return submittedPhone;
    }
}
