/*
 * Carries a user's identity number and country id, both nullable and with no setters, so that it
 * can travel in an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order, and the platform uses CREATOR to rebuild an instance.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.util.ObjectUtils;

/**
 * The user's identity card (KTP): its number and the id of the issuing country.
 */
public class Ktp implements Parcelable {

    @Nullable
    private String number;
    @Nullable
    private Integer countryId;

    public Ktp(@Nullable String number, @Nullable Integer countryId) {
        this.number = number;
        this.countryId = countryId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ktp ktp = (Ktp) o;
        return ObjectUtils.safeEquals(number, ktp.number) && ObjectUtils.safeEquals(countryId, ktp.countryId);
    }

    @Override
    public int hashCode() {
        int result = number != null ? number.hashCode() : 0;
        result = 31 * result + (countryId != null ? countryId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Ktp{number='" + number + "', countryId=" + countryId + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        // writeValue stores a type tag with the value, so a null countryId round-trips as null,
        // which writeInt could not hold.
        dest.writeValue(countryId);
    }

    protected Ktp(Parcel in) {
        number = in.readString();
        // Reads back in the order written, number first and then countryId; the cast holds because
        // writeToParcel only ever writes an Integer or null here.
        countryId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<Ktp> CREATOR = new Creator<Ktp>() {
        @Override
        public Ktp createFromParcel(Parcel source) {
            return new Ktp(source);
        }

        @Override
        public Ktp[] newArray(int size) {
            return new Ktp[size];
        }
    };
}
