/*
 * Holds the shipment part of the form (a method id string, an Address and a courier string) and
 * passes them between Android components as a Parcel. getDisplayText combines the address region
 * and the courier into one line for display.
 */
package com.elbelia.fjb.features.product.create.vms;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.core.data.model.Address;

/**
 * View model untuk menampung data shipment dari UI
 */

public class ShipmentVm implements Parcelable {

    private String methodId;
    private Address address;
    private String courier;

    public ShipmentVm() {

    }

    private ShipmentVm(Builder builder) {
        methodId = builder.methodId;
        address = builder.address;
        courier = builder.courier;
    }

    /**
     * This constructor is private, so only CREATOR builds from a Parcel. It reads methodId,
     * address and courier in the same order writeToParcel writes them.
     */
    private ShipmentVm(Parcel in) {
        methodId = in.readString();
        address = in.readParcelable(Address.class.getClassLoader());
        courier = in.readString();
    }

    public Address getAddress() {
        return address;
    }

    /**
     * address and its area must be non-null, or the call throws. For example, region "R" and
     * courier "a,b" give "R via a,b", and a null courier prints as "null".
     */
    public String getDisplayText() {
        return String.format("%1$s via %2$s", address.getArea().getRegion(), courier);
    }

    public String getMethodId() {
        return methodId;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setMethodId(String methodId) {
        this.methodId = methodId;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(methodId);
        parcel.writeParcelable(address, i);
        parcel.writeString(courier);
    }

    public static final class Builder {
        private String methodId;
        private Address address;
        private String courier;

        public ShipmentVm build() {
            return new ShipmentVm(this);
        }

        public Builder withAddress(Address address) {
            this.address = address;
            return this;
        }

        public Builder withMethodId(String methodId) {
            this.methodId = methodId;
            return this;
        }

        public Builder withCourier(String courier) {
            this.courier = courier;
            return this;
        }
    }

    public static final Creator<ShipmentVm> CREATOR = new Creator<ShipmentVm>() {
        @Override
        public ShipmentVm createFromParcel(Parcel in) {
            return new ShipmentVm(in);
        }

        @Override
        public ShipmentVm[] newArray(int size) {
            return new ShipmentVm[size];
        }
    };
}
