/*
 * Holds a latitude, longitude and name, set once through MapLocationBuilder or restored from a
 * Parcel. The builder's build passes the builder itself to the private constructor, and the fields
 * have no setters after that. equals, hashCode and the Parcel format all cover the same three
 * values, written as two doubles and then a string.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * A point picked on the map, with the name (detail address) shown for it. Built through
 * MapLocationBuilder or from a Parcel.
 */
public class MapLocation implements Parcelable {

    private double latitude;
    private double longitude;
    private String name;

    /**
     * Copies the builder's current values; if no setters were called, the result is 0.0, 0.0 and a
     * null name.
     */
    private MapLocation(MapLocationBuilder builder) {
        latitude = builder.latitude;
        longitude = builder.longitude;
        name = builder.name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapLocation that = (MapLocation) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // doubleToLongBits values that hashCode uses, so equal objects always hash alike.
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0
                && ObjectUtils.safeEquals(name, that.name);
    }

    @Override
    public int hashCode() {
        // Each double becomes its bit pattern, which is folded to an int by XOR of its halves and
        // then mixed in with a factor of 31.
        long temp = Double.doubleToLongBits(latitude);
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(name);
    }

    protected MapLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        name = in.readString();
    }

    public static final Creator<MapLocation> CREATOR = new Creator<MapLocation>() {
        @Override
        public MapLocation createFromParcel(Parcel source) {
            return new MapLocation(source);
        }

        @Override
        public MapLocation[] newArray(int size) {
            return new MapLocation[size];
        }
    };

    /**
     * Setters return the builder so calls chain, e.g. new
     * MapLocationBuilder().setLatitude(-6.2).setLongitude(106.8).setName(n).build(). Each build
     * makes a new MapLocation from the values at that moment, so one builder can yield several.
     */
    public static class MapLocationBuilder {
        private double latitude;
        private double longitude;
        private String name;

        public MapLocation build() {
            return new MapLocation(this);
        }

        public MapLocationBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public MapLocationBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MapLocationBuilder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
