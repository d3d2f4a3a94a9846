/*
 * Holds the address form's state and carries it between Android components as a Parcelable. The
 * Builder sets the initial address and the three flags. Province, city, district and map location
 * start null and are filled later through setters. equals and hashCode cover all eight fields, and
 * writeToParcel and the Parcel constructor handle those fields in the same fixed order.
 */
package com.elbelia.fjb.features.address.form;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

import com.elbelia.core.data.model.Address;
import com.elbelia.core.data.model.Location;
import com.elbelia.core.data.model.MapLocation;

public class AddressFormVM implements Parcelable {

    private Address address;
    private Location province;
    private Location city;
    private Location district;
    private MapLocation mapLocation;
    private boolean editMode;
    private boolean firstAddress;
    private boolean makeDefault;

    /**
     * The builder is only read, so later changes to it do not affect this object.
     */
    public AddressFormVM(Builder builder) {
        address = builder.address;
        province = builder.province;
        city = builder.city;
        district = builder.district;
        mapLocation = builder.mapLocation;
        editMode = builder.editMode;
        firstAddress = builder.firstAddress;
        makeDefault = builder.makeDefault;
    }

    public Address getAddress() {
        return address;
    }

    public Location getDistrict() {
        return district;
    }

    public Location getCity() {
        return city;
    }

    public MapLocation getMapLocation() {
        return mapLocation;
    }

    public Location getProvince() {
        return province;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public boolean isFirstAddress() {
        return firstAddress;
    }

    public boolean isMakeDefault() {
        return makeDefault;
    }

    /**
     * The location fields can change after construction. Because they take part in hashCode,
     * changing them moves the hash of an instance already stored in a hash-based collection.
     */
    public void setDistrict(Location district) {
        this.district = district;
    }

    public void setCity(Location city) {
        this.city = city;
    }

    public void setMapLocation(MapLocation mapLocation) {
        this.mapLocation = mapLocation;
    }

    public void setProvince(Location province) {
        this.province = province;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass instead of instanceof, so an instance of a subclass never equals a plain
        // AddressFormVM, even when every field matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AddressFormVM addressFormVM = (AddressFormVM) obj;

        // The cheap boolean fields are compared first, and then each object field through
        // ObjectUtils.safeEquals.
        if (editMode != addressFormVM.editMode) {
            return false;
        }
        if (firstAddress != addressFormVM.firstAddress) {
            return false;
        }
        if (makeDefault != addressFormVM.makeDefault) {
            return false;
        }
        if (!ObjectUtils.safeEquals(address, addressFormVM.address)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(province, addressFormVM.province)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(city, addressFormVM.city)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(district, addressFormVM.district)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(mapLocation, addressFormVM.mapLocation)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, counting null as 0 and
        // true as 1. For example, with all object fields null, only makeDefault true gives 1, and
        // only editMode true gives 1, then 31, then 31*31 = 961.
        int result = (address != null ? address.hashCode() : 0);
        result = 31 * result + (province != null ? province.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (district != null ? district.hashCode() : 0);
        result = 31 * result + (mapLocation != null ? mapLocation.hashCode() : 0);
        result = 31 * result + (editMode ? 1 : 0);
        result = 31 * result + (firstAddress ? 1 : 0);
        result = 31 * result + (makeDefault ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(address, flags);
        dest.writeParcelable(province, flags);
        dest.writeParcelable(city, flags);
        dest.writeParcelable(district, flags);
        dest.writeParcelable(mapLocation, flags);
        // Each boolean is written as one byte, 1 for true, and the Parcel constructor reads any
        // non-zero byte back as true.
        dest.writeByte((byte) (editMode ? 1 : 0));
        dest.writeByte((byte) (firstAddress ? 1 : 0));
        dest.writeByte((byte) (makeDefault ? 1 : 0));
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them. Each read passes the
     * class loader of that field's class so the stored Parcelable can be recreated.
     */
    protected AddressFormVM(Parcel in) {
        address = in.readParcelable(Address.class.getClassLoader());
        province = in.readParcelable(Location.class.getClassLoader());
        city = in.readParcelable(Location.class.getClassLoader());
        district = in.readParcelable(Location.class.getClassLoader());
        mapLocation = in.readParcelable(MapLocation.class.getClassLoader());
        editMode = in.readByte() != 0;
        firstAddress = in.readByte() != 0;
        makeDefault = in.readByte() != 0;
    }

    /**
     * Android requires this field on Parcelable types. It rebuilds instances through the protected
     * Parcel constructor.
     */
    public static final Creator<AddressFormVM> CREATOR = new Creator<AddressFormVM>() {
        @Override
        public AddressFormVM createFromParcel(Parcel source) {
            return new AddressFormVM(source);
        }

        @Override
        public AddressFormVM[] newArray(int size) {
            return new AddressFormVM[size];
        }
    };

    /**
     * Fluent builder for the starting form state. Each with-method returns this so calls can
     * chain, and any flag left unset is false.
     */
    public static class Builder {

        private Address address;
        private Location province;
        private Location city;
        private Location district;
        private MapLocation mapLocation;
        private boolean editMode;
        private boolean firstAddress;
        private boolean makeDefault;

        public Builder withAddress(Address address) {
            this.address = address;
            return this;
        }

        public Builder withFirstAddress(boolean firstAddress) {
            this.firstAddress = firstAddress;
            return this;
        }

        public Builder withEditMode(boolean editMode) {
            this.editMode = editMode;
            return this;
        }

        public Builder withMakeDefault(boolean makeDefault) {
            this.makeDefault = makeDefault;
            return this;
        }

        public AddressFormVM build() {
            return new AddressFormVM(this);
        }
    }
}
