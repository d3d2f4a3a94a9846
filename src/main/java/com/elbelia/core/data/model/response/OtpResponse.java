/*
 * Wraps the otp object of a reply in an OtpInfo holding the code, attempts used and left, and an
 * availableAt value; only availableAt has a getter, and equality compares all four fields.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.util.ObjectUtils;

public class OtpResponse extends BaseResponse {
    @SerializedName("otp")
    @Expose
    private OtpInfo otp;

    public OtpInfo getOtp() {
        return otp;
    }

    public class OtpInfo {
        @SerializedName("otp_code")
        @Expose
        private String otpCode;
        @SerializedName("attempt")
        @Expose
        private int attempt;
        @SerializedName("attempt_left")
        @Expose
        private int attemptLeft;
        @SerializedName("available_at")
        @Expose
        private long availableAt;


        public long getAvailableAt() {
            return availableAt;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            // Uses getClass rather than instanceof, so only objects of exactly this class can be
            // equal.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            OtpInfo that = (OtpInfo) o;

            if (!ObjectUtils.safeEquals(otpCode, that.otpCode)) {
                return false;
            }

            if (attempt != that.attempt) {
                return false;
            }

            if (attemptLeft != that.attemptLeft) {
                return false;
            }

            return availableAt == that.availableAt;
        }

        @Override
        public int hashCode() {
            int result = otpCode != null ? otpCode.hashCode() : 0;
            result = 31 * result + attempt;
            result = 31 * result + attemptLeft;
            // Folds the long into an int by XORing its high and low halves: availableAt
            // 0x100000001 gives 1 ^ 1 = 0 in the low bits, so that term adds 0.
            result = 31 * result + (int) (availableAt ^ (availableAt >>> 32));
            return result;
        }
    }
}
