/*
 * BaseResponse plus a resend count read from "resend_remainder".
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendRemainderResponse extends BaseResponse {

    /**
     * A primitive int, so an absent key gives 0, unlike the nullable Integer in OtpStatusResponse.
     */
    @Expose
    @SerializedName("resend_remainder")
    private int resendRemainder;

    public int getResendRemainder() {
        return resendRemainder;
    }
}
