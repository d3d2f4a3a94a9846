/*
 * Extends the phone form with a new number and a password, keeping the inherited phone and OTP.
 * Construction goes through EditPhonePostFormBuilder, whose constructor passes the current phone
 * to the parent builder. The parcel holds the parent's phone and OTP followed by newPhone and
 * password. The Parcel constructor reads them in that order after super(in).
 */
package com.elbelia.core.data.model.form;

import android.os.Parcel;

import app.util.ObjectUtils;

/**
 * Class untuk mengubah nomor handphone member
 */
public class EditPhonePostForm extends AddPhonePostForm {

    /**
     * Nomor handphone baru member
     */
    private String newPhone;

    /**
     * Password member, sent with the current number
     */
    private String password;

    public EditPhonePostForm(EditPhonePostFormBuilder builder) {
        super(builder);
        this.newPhone = builder.newPhone;
        this.password = builder.password;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // super.equals has already checked the class, phone and OTP, so only newPhone is compared
        // here; password takes no part in equals or hashCode.
        if (!super.equals(o)) return false;

        EditPhonePostForm that = (EditPhonePostForm) o;

        return ObjectUtils.safeEquals(newPhone, that.newPhone);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Extends the parent hash with newPhone, treating null as 0 as the parent does, so the
        // hash stays consistent with equals.
        result = 31 * result + (newPhone != null ? newPhone.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.newPhone);
        dest.writeString(this.password);
    }

    protected EditPhonePostForm(Parcel in) {
        super(in);
        this.newPhone = in.readString();
        this.password = in.readString();
    }

    public static final Creator<EditPhonePostForm> CREATOR = new Creator<EditPhonePostForm>() {
        @Override
        public EditPhonePostForm createFromParcel(Parcel source) {
            return new EditPhonePostForm(source);
        }

        @Override
        public EditPhonePostForm[] newArray(int size) {
            return new EditPhonePostForm[size];
        }
    };

    /**
     * Builder
     */
    public static class EditPhonePostFormBuilder extends AddPhonePostFormBuilder<EditPhonePostFormBuilder> {

        private String newPhone;

        private String password;

        /**
         * Binds the parent builder's type parameter to this class. super(phone) stores the current
         * number, and build is overridden to return EditPhonePostForm.
         */
        public EditPhonePostFormBuilder(String phone) {
            super(phone);
        }

        /**
         * NewPhone
         * @param newPhone newPhone
         */
        public EditPhonePostFormBuilder withNewPhone(String newPhone) {
            this.newPhone = newPhone;
            return this;
        }

        public EditPhonePostFormBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        @Override
        public EditPhonePostForm build() {
            return new EditPhonePostForm(this);
        }
    }

}
