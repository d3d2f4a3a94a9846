/*
 * Adds a verification code to BaseResponse, with equals, hashCode and toString built on that code
 * alone.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Equality looks only at verificationCode; any state inherited from BaseResponse is ignored.
 */
public class VerificationCodeResponse extends BaseResponse {
    @SerializedName("verification_code")
    @Expose
    private String verificationCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // An exact class check, so a subclass instance never equals a VerificationCodeResponse.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        VerificationCodeResponse that = (VerificationCodeResponse) o;

        // Null-aware comparison: two null codes are equal, and a null code never equals a non-null
        // one.
        return verificationCode != null
                ? verificationCode.equals(that.verificationCode)
                : that.verificationCode == null;
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0, matching equals, which treats two nulls as equal.
        return verificationCode != null ? verificationCode.hashCode() : 0;
    }

    @Override
    public String toString() {
        return String.format(
                "VerificationCodeResponse{" +
                        "mVerificationCode='%s'" +
                        "}",
                verificationCode
        );
    }
}
