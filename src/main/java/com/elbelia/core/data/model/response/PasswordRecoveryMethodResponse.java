package com.elbelia.core.data.model.response;

/**
 * Answers of the password recovery endpoints.
 */
public class PasswordRecoveryMethodResponse {

    /**
     * Answer to requesting an OTP for a password reset (UserApi). No caller reads a field of it
     * yet.
     */
    public static class OtpInfo {
    }
}
