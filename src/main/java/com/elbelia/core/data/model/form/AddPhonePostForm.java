/*
 * Holds a phone number and an OTP as a form that can be compared, hashed and sent across Android
 * Parcels. The builder supplies the phone, and the OTP can be attached afterwards through setOtp.
 * writeToParcel and the Parcel constructor use the same phone-then-OTP order, and CREATOR is how
 * the platform rebuilds instances from a Parcel.
 */
package com.elbelia.core.data.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

public class AddPhonePostForm implements Parcelable {
    private String phone;
    private String otp;

    /**
     * The self-referencing type parameter lets subclass builders such as EditPhonePostFormBuilder
     * extend this one. Nothing in this builder assigns otp, so a form built from it starts with a
     * null OTP until setOtp is called.
     */
    public static class AddPhonePostFormBuilder<T extends AddPhonePostFormBuilder<T>> {
        private String phone;
        private String otp;

        public AddPhonePostFormBuilder(String phone) {
            this.phone = phone;
        }

        public AddPhonePostForm build() {
            return new AddPhonePostForm(this);
        }
    }

    public AddPhonePostForm(AddPhonePostFormBuilder<?> builder) {
        phone = builder.phone;
        otp = builder.otp;
    }

    public String getOtp() {
        return otp;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * set otp
     *
     * @param otp otp
     */
    public void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AddPhonePostForm that = (AddPhonePostForm) o;

        // safeEquals lets a null phone or OTP be compared without dereferencing it, and hashCode
        // maps null to 0 to stay consistent with this.
        if (!ObjectUtils.safeEquals(phone, that.phone)) return false;
        return ObjectUtils.safeEquals(otp, that.otp);
    }

    @Override
    public int hashCode() {
        int result = phone != null ? phone.hashCode() : 0;
        result = 31 * result + (otp != null ? otp.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.otp);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; EditPhonePostForm reads its own
     * fields right after this.
     */
    protected AddPhonePostForm(Parcel in) {
        this.phone = in.readString();
        this.otp = in.readString();
    }

    public static final Creator<AddPhonePostForm> CREATOR = new Creator<AddPhonePostForm>() {
        @Override
        public AddPhonePostForm createFromParcel(Parcel source) {
            return new AddPhonePostForm(source);
        }

        @Override
        public AddPhonePostForm[] newArray(int size) {
            return new AddPhonePostForm[size];
        }
    };
}
