/*
 * Holds a courier driver's two strings, built through DriverBuilder and passed between components
 * as a Parcelable. There are no setters, so the values never change once a Driver is built or
 * unparceled. The parcel constructor reads the two strings in the order writeToParcel writes them.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * The courier's driver: the driver's name and the phone number to reach them. The fields keep
 * their stored names: key holds the name and value the phone number.
 */
public class Driver implements Parcelable {

    private String key;
    private String value;

    /**
     * Private, so apart from unparceling the builder is the only way to make a Driver; a builder
     * field left unset gives null.
     */
    private Driver(DriverBuilder builder) {
        key = builder.key;
        value = builder.value;
    }

    public String getName() {
        return key;
    }

    public String getPhone() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Driver driver = (Driver) o;
        // Both name and phone take part, and hashCode mixes the same two, so drivers with the same
        // name but different phones differ.
        return ObjectUtils.safeEquals(key, driver.key) && ObjectUtils.safeEquals(value, driver.value);
    }

    @Override
    public int hashCode() {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name first, then phone; reversing either side swaps the two values on the receiving end.
        dest.writeString(key);
        dest.writeString(value);
    }

    protected Driver(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public static final Creator<Driver> CREATOR = new Creator<Driver>() {
        @Override
        public Driver createFromParcel(Parcel source) {
            return new Driver(source);
        }

        @Override
        public Driver[] newArray(int size) {
            return new Driver[size];
        }
    };

    public static class DriverBuilder {
        private String key;
        private String value;

        public Driver build() {
            return new Driver(this);
        }

        public DriverBuilder setName(String name) {
            this.key = name;
            return this;
        }

        public DriverBuilder setPhone(String phone) {
            this.value = phone;
            return this;
        }
    }
}
