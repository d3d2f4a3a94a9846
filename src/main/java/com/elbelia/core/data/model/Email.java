/*
 * Mutable holder for an address and its numeric status code, with both fields nullable, compared
 * by both and sent through a Parcel. The no-argument constructor leaves both null, and the setters
 * may change either one later.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.util.ObjectUtils;

/**
 * The user's e-mail address. id holds its verification status code: 0 not verified, 1 verified,
 * 2 waiting for verification, 3 no e-mail registered.
 */
public class Email implements Parcelable {

    @Nullable
    private Integer id;
    @Nullable
    private String address;

    public Email() {
    }

    public Email(@Nullable Integer id, @Nullable String address) {
        this.id = id;
        this.address = address;
    }

    @Nullable
    public Integer getId() {
        return id;
    }

    public void setId(@Nullable Integer id) {
        this.id = id;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    public void setAddress(@Nullable String address) {
        this.address = address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Email email = (Email) o;
        return ObjectUtils.safeEquals(id, email.id) && ObjectUtils.safeEquals(address, email.address);
    }

    @Override
    public int hashCode() {
        // hashCode follows id and address, so an Email changed by setId or setAddress after being
        // used as a key in a hash set or map is no longer found there.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Email{id=" + id + ", address='" + address + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeInt so that a null id survives the trip, and
        // readValue in the parcel constructor gives back an Integer or null. The id must be read
        // before the address, as written.
        dest.writeValue(id);
        dest.writeString(address);
    }

    protected Email(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        address = in.readString();
    }

    public static final Creator<Email> CREATOR = new Creator<Email>() {
        @Override
        public Email createFromParcel(Parcel source) {
            return new Email(source);
        }

        @Override
        public Email[] newArray(int size) {
            return new Email[size];
        }
    };
}
