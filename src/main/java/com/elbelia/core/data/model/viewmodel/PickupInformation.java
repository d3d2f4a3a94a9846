/*
 * Carries a Driver plus four strings of pickup and delivery details as a value that can cross an
 * Android Parcel. Instances come either from PickupInformationBuilder, whose with methods set the
 * fields and whose build copies them into a new object, or from the Parcel constructor. Neither
 * path leaves setters behind, so the fields are fixed once built. equals and hashCode cover all
 * five fields.
 */
package com.elbelia.core.data.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.core.data.model.Driver;

import app.util.ObjectUtils;

public class PickupInformation implements Parcelable{

    // The field names stay as they are stored: address holds the estimated pickup time, district
    // the estimated delivery time, note the arrival time and phone the recipient's name.
    private Driver driver;
    private String address;
    private String district;
    private String note;
    private String phone;

    /**
     * Copies the builder's current references, so changing the builder afterwards, or calling
     * build again, does not alter an object already built.
     */
    private PickupInformation(PickupInformationBuilder builder) {
        this.driver = builder.driver;
        this.address = builder.address;
        this.district = builder.district;
        this.note = builder.note;
        this.phone = builder.phone;
    }

    public String getArrivalTime() {
        return note;
    }

    public Driver getDriver() {
        return driver;
    }

    public String getEstimatedDeliveryTime() {
        return district;
    }

    public String getEstimatedPickupTime() {
        return address;
    }

    public String getRecipientName() {
        return phone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PickupInformation that = (PickupInformation) o;

        // All five fields are compared with null-safe equality, so two instances with nulls in the
        // same places are equal; hashCode mixes the same five fields, keeping the two consistent.
        if (!ObjectUtils.safeEquals(address, that.address)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(district, that.district)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(note, that.note)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(driver, that.driver)) {
            return false;
        }
        return ObjectUtils.safeEquals(phone, that.phone);
    }

    @Override
    public int hashCode() {
        int result = driver != null ? driver.hashCode() : 0;
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (district != null ? district.hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // driver is written first with flags 0 and read first in PickupInformation(Parcel) with
        // the Driver class loader. The four strings follow in the same order on both sides;
        // reordering either side would shift every later field.
        dest.writeParcelable(this.driver, 0);
        dest.writeString(this.address);
        dest.writeString(this.district);
        dest.writeString(this.note);
        dest.writeString(phone);
    }

    protected PickupInformation(Parcel in) {
        this.driver = in.readParcelable(Driver.class.getClassLoader());
        this.address = in.readString();
        this.district = in.readString();
        this.note = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<PickupInformation> CREATOR = new Parcelable.Creator<PickupInformation>() {
        @Override
        public PickupInformation createFromParcel(Parcel source) {
            return new PickupInformation(source);
        }

        @Override
        public PickupInformation[] newArray(int size) {
            return new PickupInformation[size];
        }
    };

    public static final class PickupInformationBuilder {
        private Driver driver;
        private String address;
        private String district;
        private String note;
        private String phone;

        /**
         * No field is required: any with method left uncalled leaves its field null in the built
         * object, and calling one twice keeps the last value.
         */
        public PickupInformationBuilder() {
        }

        public PickupInformation build() {

            return new PickupInformation(this);
        }

        /**
         * Each with method returns this builder, so calls can be chained before build.
         */
        public PickupInformationBuilder withArrivalTime(String arrivalTime) {
            this.note = arrivalTime;
            return this;
        }

        public PickupInformationBuilder withDriver(Driver driver) {
            this.driver = driver;
            return this;
        }

        public PickupInformationBuilder withEstimatedDeliveryTime(String estimatedDeliveryTime) {
            this.district = estimatedDeliveryTime;
            return this;
        }

        public PickupInformationBuilder withEstimatedPickupTime(String estimatedPickupTime) {
            this.address = estimatedPickupTime;
            return this;
        }

        public PickupInformationBuilder withRecipientName(String recipientName) {
            this.phone = recipientName;
            return this;
        }
    }
}
