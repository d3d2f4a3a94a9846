/*
 * Stores two strings, a name and a city, either of which may be null. They are set through the
 * nested builder, whose build() calls the protected constructor, or read back from a Parcel in the
 * order they are written. equals and hashCode compare and hash both strings with null handled.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * Holds a tracking client's name and city. Instances come from TrackingClientBuilder or from a
 * Parcel.
 */
public class TrackingClient implements Parcelable {

    private String name;
    private String city;

    /**
     * Protected, so only the builder, code in the same package and subclasses can call it. It
     * copies the two builder values once.
     */
    protected TrackingClient(TrackingClientBuilder builder) {
        this.name = builder.name;
        this.city = builder.city;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    //region -- Object method implementation. Class should be immutable --

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (!(o instanceof TrackingClient)) {
            return false;
        }

        TrackingClient that = (TrackingClient) o;

        if (!ObjectUtils.safeEquals(name, that.name)) {
            return false;
        }

        return ObjectUtils.safeEquals(city, that.city);

    }

    @Override
    public int hashCode() {
        // A null name or city adds 0, so a client with both values null hashes to 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (city != null ? city.hashCode() : 0);
        return result;
    }
    //endregion

    //region -- Parcelable implementation. Class should be immutable --

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads name and then city. Either value may be null.
        dest.writeString(name);
        dest.writeString(city);
    }

    protected TrackingClient(Parcel in) {
        name = in.readString();
        city = in.readString();
    }

    public static final Parcelable.Creator<TrackingClient> CREATOR = new Parcelable.Creator<TrackingClient>() {
        @Override
        public TrackingClient createFromParcel(Parcel source) {
            return new TrackingClient(source);
        }

        @Override
        public TrackingClient[] newArray(int size) {
            return new TrackingClient[size];
        }
    };
    //endregion

    public static class TrackingClientBuilder {
        private String name;
        private String city;

        /**
         * Each call returns a new TrackingClient from the builder's current name and city.
         */
        public TrackingClient build() {
            return new TrackingClient(this);
        }

        public TrackingClientBuilder setCity(String city) {
            this.city = city;
            return this;
        }

        public TrackingClientBuilder setName(String name) {
            this.name = name;
            return this;
        }

    }
}
