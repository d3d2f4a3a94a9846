/*
 * Collects the old email, password and new email for an email change, plus an OTP and a token. The
 * OTP and token are set on the built form through setOtp and setToken rather than through the
 * builder, which leaves the form mutable after build. All five strings go to a Parcel in one fixed
 * order: oldEmail, password, newEmail, otp, token. The Parcel constructor reads them back in that
 * same order, so any new field must be added at the same position in both.
 */
package com.elbelia.core.data.model.form;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * represents a form for the new email change
 */
public class ChangeEmailPostForm implements Parcelable {
    private String oldEmail;
    private String password;
    private String newEmail;
    private String otp;
    private String token;

    /**
     * The builder has otp and token fields but no methods that set them, so the constructor copies
     * null for both. Callers fill them in on the form afterwards.
     */
    public static class ChangeEmailPostFormBuilder {
        private String oldEmail;
        private String password;
        private String newEmail;
        private String otp;
        private String token;

        public ChangeEmailPostFormBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        public ChangeEmailPostFormBuilder withOldEmail(String oldEmail) {
            this.oldEmail = oldEmail;
            return this;
        }

        public ChangeEmailPostFormBuilder withNewEmail(String newEmail) {
            this.newEmail = newEmail;
            return this;
        }

        public ChangeEmailPostForm build() {
            return new ChangeEmailPostForm(this);
        }
    }

    public ChangeEmailPostForm(ChangeEmailPostFormBuilder builder) {
        this.oldEmail = builder.oldEmail;
        this.password = builder.password;
        this.newEmail = builder.newEmail;
        this.otp = builder.otp;
        this.token = builder.token;
    }

    public String getPassword() {
        return password;
    }

    public String getOldEmail() {
        return oldEmail;
    }

    public String getOtp() {
        return otp;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public String getToken() {
        return token;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.oldEmail);
        dest.writeString(this.password);
        dest.writeString(this.newEmail);
        dest.writeString(this.otp);
        dest.writeString(this.token);
    }

    /**
     * Reached through CREATOR; a null string written by writeToParcel comes back here as null.
     */
    protected ChangeEmailPostForm(Parcel in) {
        this.oldEmail = in.readString();
        this.password = in.readString();
        this.newEmail = in.readString();
        this.otp = in.readString();
        this.token = in.readString();
    }

    public static final Creator<ChangeEmailPostForm> CREATOR = new Creator<ChangeEmailPostForm>() {
        @Override
        public ChangeEmailPostForm createFromParcel(Parcel source) {
            return new ChangeEmailPostForm(source);
        }

        @Override
        public ChangeEmailPostForm[] newArray(int size) {
            return new ChangeEmailPostForm[size];
        }
    };
}
