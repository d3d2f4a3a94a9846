/*
 * Extends the bank account form with an OTP. The builder copies every field of an existing
 * BankAccountPostForm, withOtp adds the code, and build produces this subclass. The parcel holds
 * the parent's four strings followed by the OTP, and the Parcel constructor reads them back in
 * that order after super(in).
 */
package com.elbelia.core.data.model.form;

import android.os.Parcel;

/**
 * Add bank otp
 */
public class BankAccountOtpPostForm extends BankAccountPostForm {
    private String otp;

    public static class BankAccountOtpPostFormBuilder extends
            BankAccountPostFormBuilder {
        private String otp;

        /**
         * Copies the four parent fields through the inherited with-methods, so a form filled
         * earlier can be resubmitted with only the OTP added.
         */
        public BankAccountOtpPostFormBuilder(BankAccountPostForm postForm) {
            withBankId(postForm.getBankId());
            withAccountName(postForm.getAccountName());
            withAccountNumber(postForm.getAccountNumber());
            withPassword(postForm.getPassword());
        }

        public BankAccountOtpPostFormBuilder withOtp(String otp) {
            this.otp = otp;
            return this;
        }

        @Override
        public BankAccountOtpPostForm build() {
            return new BankAccountOtpPostForm(this);
        }
    }

    protected BankAccountOtpPostForm(BankAccountOtpPostFormBuilder builder) {
        super(builder);
        otp = builder.otp;
    }

    public String getOtp() {
        return otp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent must write first because the Parcel constructor calls super(in) before
        // reading the OTP.
        super.writeToParcel(dest, flags);

        dest.writeString(getOtp());
    }

    protected BankAccountOtpPostForm(Parcel in) {
        super(in);

        this.otp = in.readString();
    }

    public static final Creator<BankAccountOtpPostForm> CREATOR = new Creator<BankAccountOtpPostForm>() {
        @Override
        public BankAccountOtpPostForm createFromParcel(Parcel source) {
            return new BankAccountOtpPostForm(source);
        }

        @Override
        public BankAccountOtpPostForm[] newArray(int size) {
            return new BankAccountOtpPostForm[size];
        }
    };
}
