package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contains a start price, a minimum increment, a maximum price and whether the setting is enabled.
 */
public class PriceSetting implements Parcelable {
    private long startPrice;
    private long minIncrement;
    private boolean enabled;
    private long maxPrice;

    /**
     * The constructor takes enabled before maxPrice, but the parcel stores maxPrice before
     * enabled.
     */
    public PriceSetting(long startPrice, long minIncrement, boolean enabled, long maxPrice) {
        this.startPrice = startPrice;
        this.minIncrement = minIncrement;
        this.enabled = enabled;
        this.maxPrice = maxPrice;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public long getMinIncrement() {
        return minIncrement;
    }

    public long getStartPrice() {
        return startPrice;
    }

    public boolean isEnabled() {
        return enabled;
    }

    //region -- Object method implementation --

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PriceSetting that = (PriceSetting) o;

        if (startPrice != that.startPrice) {
            return false;
        }
        if (minIncrement != that.minIncrement) {
            return false;
        }
        if (maxPrice != that.maxPrice) {
            return false;
        }
        return enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR-ing its high and low 32 bits. For 2^32 + 5 this
        // gives 5 ^ 1 = 4.
        int result = (int) (startPrice ^ (startPrice >>> 32));
        result = 31 * result + (int) (minIncrement ^ (minIncrement >>> 32));
        result = 31 * result + (int) (maxPrice ^ (maxPrice >>> 32));
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    //endregion

    //region -- Parcelable implementation. Class should be immutable --

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the values back in this exact order. Any field added here
        // must be added there at the same position.
        dest.writeLong(startPrice);
        dest.writeLong(minIncrement);
        dest.writeLong(maxPrice);
        // Written as 1 or 0. On reading, any non-zero byte counts as true.
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
    }

    protected PriceSetting(Parcel in) {
        startPrice = in.readLong();
        minIncrement = in.readLong();
        maxPrice = in.readLong();
        enabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PriceSetting> CREATOR = new Parcelable.Creator<PriceSetting>() {
        @Override
        public PriceSetting createFromParcel(Parcel source) {
            return new PriceSetting(source);
        }

        @Override
        public PriceSetting[] newArray(int size) {
            return new PriceSetting[size];
        }
    };

    //endregion
}
