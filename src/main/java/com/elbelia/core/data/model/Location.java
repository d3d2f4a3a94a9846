/*
 * Holds a master-data place as two strings, a key and a shown name, with getId and getName as
 * aliases for city and region. It is Parcelable with city written before region. equals and
 * hashCode cover both strings, so places compare by key and name together.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * A place picked from master data (province, city, area, country). city holds the id or key of the
 * place and region its shown name.
 */
public class Location implements Parcelable {

    private String city;
    private String region;

    public Location(String city, String region) {
        this.city = city;
        this.region = region;
    }

    /**
     * For a place known only by one value: it serves as both key and shown name.
     */
    public Location(String name) {
        // Both fields get the same string, so getId and getName return it; for example,
        // Location("A") has city and region both "A".
        this(name, name);
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    /**
     * The place's id or key, held as city.
     */
    public String getId() {
        return city;
    }

    /**
     * The place's shown name, held as region.
     */
    public String getName() {
        return region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Location location = (Location) o;
        // Two places match only when key and name both match, with null equal to null;
        // Location("A") and Location("A", "B") are not equal.
        return ObjectUtils.safeEquals(city, location.city) && ObjectUtils.safeEquals(region, location.region);
    }

    @Override
    public int hashCode() {
        int result = city != null ? city.hashCode() : 0;
        result = 31 * result + (region != null ? region.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Location{city='" + city + "', region='" + region + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(region);
    }

    protected Location(Parcel in) {
        // Reads city and then region, the order writeToParcel wrote them; readString gives back
        // null wherever null was written.
        city = in.readString();
        region = in.readString();
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
