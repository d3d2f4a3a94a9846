/*
 * Holds a phone number and its status id, both nullable and set through setters after the
 * no-argument constructor. equals, hashCode and toString use both fields. The Parcel format writes
 * the number as a string and the id as a tagged value, so nulls survive the round trip.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.util.ObjectUtils;

/**
 * The user's phone number. id holds its verification status code, as Email's id does.
 */
public class Phone implements Parcelable {

    @Nullable
    private String number;
    @Nullable
    private Integer id;

    /**
     * Leaves both fields null until the setters are called.
     */
    public Phone() {
    }

    @Nullable
    public String getNumber() {
        return number;
    }

    public void setNumber(@Nullable String number) {
        this.number = number;
    }

    @Nullable
    public Integer getId() {
        return id;
    }

    /**
     * Both fields feed hashCode, so changing either one after the object is put in a hash-based
     * collection changes its hash there.
     */
    public void setId(@Nullable Integer id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Phone phone = (Phone) o;
        return ObjectUtils.safeEquals(number, phone.number) && ObjectUtils.safeEquals(id, phone.id);
    }

    @Override
    public int hashCode() {
        int result = number != null ? number.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Phone{number='" + number + "', id=" + id + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeValue(id);
    }

    protected Phone(Parcel in) {
        number = in.readString();
        // readValue returns the Integer or null that writeValue stored; Parcel uses the class
        // loader argument to resolve the value's type.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<Phone> CREATOR = new Creator<Phone>() {
        @Override
        public Phone createFromParcel(Parcel source) {
            return new Phone(source);
        }

        @Override
        public Phone[] newArray(int size) {
            return new Phone[size];
        }
    };
}
