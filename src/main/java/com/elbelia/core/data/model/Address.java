/*
 * Holds one saved address of the user, created through AddressBuilder and passed between Android
 * components as a Parcelable. build() hands the builder's values to the protected constructor.
 * After that, only address, area, city, province, label, map location and the primary flag can
 * change. equals and hashCode cover the same ten fields, and the Parcel constructor reads back the
 * fields writeToParcel writes, in the same order.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;

import app.util.ObjectUtils;

/**
 * Data representation of an address the user have specified.
 */
public class Address implements Parcelable {

    private String address;
    private Location area;
    private Location city;
    private Location province;
    private String label;
    /**
     * Null when no map point was set; hasMapLocation tests exactly this.
     */
    @Nullable
    private MapLocation mapLocation;
    // zipCode keeps the owner's name and landmark the owner's phone. The field names stay, as
    // cached JSON of items and invoices is keyed by them.
    private String zipCode;
    private String id;
    private String landmark;
    private boolean primary;


    /**
     * Copies the builder's values without any checks, so every field except primary may be null.
     * The builder's ownerName and ownerPhone go into the renamed fields.
     */
    protected Address(AddressBuilder builder) {
        id = builder.id;
        label = builder.label;
        primary = builder.primary;
        address = builder.address;
        area = builder.area;
        city = builder.city;
        province = builder.province;
        zipCode = builder.ownerName;
        landmark = builder.ownerPhone;
        mapLocation = builder.mapLocation;
    }

    public String getAddress() {
        return address;
    }

    public Location getArea() {
        return area;
    }

    /**
     * The district is the address's area.
     */
    public Location getDistrict() {
        return area;
    }

    public Location getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    @Nullable
    public MapLocation getMapLocation() {
        return mapLocation;
    }

    public String getOwnerName() {
        return zipCode;
    }

    public String getOwnerPhone() {
        return landmark;
    }

    public Location getProvince() {
        return province;
    }

    public boolean hasMapLocation() {
        return mapLocation != null;
    }

    public boolean isPrimary() {
        return primary;
    }

    /**
     * Only some fields have setters. id, owner name and owner phone stay as built.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(Location area) {
        this.area = area;
    }

    public void setCity(Location city) {
        this.city = city;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMapLocation(MapLocation mapLocation) {
        this.mapLocation = mapLocation;
    }

    public void setPrimary(boolean isPrimary) {
        this.primary = isPrimary;
    }

    public void setProvince(Location province) {
        this.province = province;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means an instance of a subclass never equals a plain Address, even
        // with the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Address address1 = (Address) o;

        if (primary != address1.primary) {
            return false;
        }
        if (!ObjectUtils.safeEquals(id, address1.id)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(label, address1.label)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(address, address1.address)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(area, address1.area)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(city, address1.city)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(zipCode, address1.zipCode)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(landmark, address1.landmark)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(mapLocation, address1.mapLocation)) {
            return false;
        }

        return ObjectUtils.safeEquals(province, address1.province);

    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the fields equals compares, with null counting as 0. Example:
        // with all fields null and primary true, the primary step gives 1, and seven more
        // multiplications give 31^7 = 27512614111. In int arithmetic this wraps to 1742810335.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (primary ? 1 : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (area != null ? area.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (province != null ? province.hashCode() : 0);
        result = 31 * result + (zipCode != null ? zipCode.hashCode() : 0);
        result = 31 * result + (landmark != null ? landmark.hashCode() : 0);
        result = 31 * result + (mapLocation != null ? mapLocation.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Owner name, owner phone and mapLocation are left out of this text.
        return String.format("Address{mId='%s', mLabel='%s', mIsPrimary='%s', mAddress='%s', mArea='%s'," +
                         " mCity='%s', mProvince='%s'}", id, label, primary, address, area, city, province);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of Address(Parcel). A new field must go in the same
        // position in both, or every later field is read from the wrong place.
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeInt(this.primary ? 1 : 0);
        dest.writeString(this.address);
        dest.writeParcelable(this.area, 0);
        dest.writeParcelable(this.city, 0);
        dest.writeParcelable(this.province, 0);
        dest.writeString(this.zipCode);
        dest.writeString(this.landmark);
        dest.writeParcelable(this.mapLocation, flags);
    }

    protected Address(Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        this.primary = in.readByte() != 0;
        this.address = in.readString();
        // Each nested Parcelable is read with its own class's loader so Android can create the
        // right type.
        this.area = in.readParcelable(Location.class.getClassLoader());
        this.city = in.readParcelable(Location.class.getClassLoader());
        this.province = in.readParcelable(Location.class.getClassLoader());
        this.zipCode = in.readString();
        this.landmark = in.readString();
        this.mapLocation = in.readParcelable(MapLocation.class.getClassLoader());
    }

    /**
     * The static factory Android needs to rebuild Address objects and typed Address arrays from a
     * Parcel.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Collects the values before build(). The constructor takes only id; every other field stays
     * null, and primary false, unless set. Each with method returns this so calls chain, for
     * example new AddressBuilder("a1").withLabel("Home").withPrimary(true).build().
     */
    public static class AddressBuilder {

        private String id;
        private String address;
        private Location area;
        private Location city;
        private Location province;
        private String label;
        private MapLocation mapLocation;
        private String ownerName;
        private String ownerPhone;
        private boolean primary;


        public AddressBuilder(String id) {
            this.id = id;
        }

        /**
         * Each call makes a new Address from the builder's current values, so one builder can
         * produce several addresses. Assigning new values to the builder later does not change
         * those already built.
         */
        public Address build() {
            return new Address(this);
        }

        public AddressBuilder withAddress(String address) {
            this.address = address;
            return this;
        }

        public AddressBuilder withArea(Location area) {
            this.area = area;
            return this;
        }

        public AddressBuilder withCity(Location city) {
            this.city = city;
            return this;
        }

        public AddressBuilder withPrimary(boolean isPrimary) {
            this.primary = isPrimary;
            return this;
        }

        public AddressBuilder withLabel(String label) {
            this.label = label;
            return this;
        }

        public AddressBuilder withMapLocation(MapLocation mapLocation) {
            this.mapLocation = mapLocation;
            return this;
        }

        /**
         * Ends up in Address.zipCode, which getOwnerName returns.
         */
        public AddressBuilder withOwnerName(String ownerName) {
            this.ownerName = ownerName;
            return this;
        }

        /**
         * Ends up in Address.landmark, which getOwnerPhone returns.
         */
        public AddressBuilder withOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
            return this;
        }

        public AddressBuilder withProvince(Location province) {
            this.province = province;
            return this;
        }
    }
}
