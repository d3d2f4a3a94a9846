/*
 * Holds a user's verification state: code, username, title, picture, phone, email and remaining
 * OTP attempts by phone and by email. The fields have no getters here, so toString is their only
 * reader.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationStatusResponse {
    @SerializedName("verification_code")
    @Expose
    private String verificationCode;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("usertitle")
    @Expose
    private String userTitle;
    @SerializedName("profilepicture")
    @Expose
    private String profilePicture;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("otp_attempt_left")
    @Expose
    private int otpAttemptLeft;
    @SerializedName("email_attempt_left")
    @Expose
    private int emailAttemptLeft;

    /**
     * The two attempt counters are ints, so an absent key prints as 0, and null strings print as
     * null through %s.
     */
    @Override
    public String toString() {
        return String.format("UserWithOtpStatusResponse{" +
                "mVerificationCode='%s', " +
                "mUsername='%s', " +
                "mUserTitle='%s', " +
                "mProfilePicture='%s', " +
                "mPhone='%s', " +
                "mEmail='%s', " +
                "mOtpByPhoneAttemptLeft='%s', " +
                "mOtpByEmailAttemptLeft='%s'" +
                "}",
                verificationCode, username, userTitle, profilePicture, phone, email, otpAttemptLeft, emailAttemptLeft);
    }
}
