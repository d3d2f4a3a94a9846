/*
 * Carries one price rule made of a lower bound, an upper bound, a divisor and an on/off flag, set
 * once through the public constructor or rebuilt from a Parcel. equals and hashCode cover all four
 * fields. writeToParcel and the Parcel constructor must keep the same field order for a parceled
 * copy to come back equal: minPrice, maxPrice, divisibleBy, then enabled.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contains a minimum price, a maximum price, the number a price must be divisible by and whether
 * the setting is enabled.
 */
public class PriceSetting implements Parcelable {
    private long minPrice;
    private long maxPrice;
    private boolean enabled;
    private long divisibleBy;

    /**
     * The constructor takes enabled before divisibleBy, but the parcel stores divisibleBy before
     * enabled.
     */
    public PriceSetting(long minPrice, long maxPrice, boolean enabled, long divisibleBy) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.enabled = enabled;
        this.divisibleBy = divisibleBy;
    }

    public long getDivisibleBy() {
        return divisibleBy;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public long getMinPrice() {
        return minPrice;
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

        if (minPrice != that.minPrice) {
            return false;
        }
        if (maxPrice != that.maxPrice) {
            return false;
        }
        if (divisibleBy != that.divisibleBy) {
            return false;
        }
        return enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high 32 bits onto its low 32. For example,
        // minPrice 4294967301 (2^32 + 5) shifts to 1, and 4294967301 ^ 1 casts to 4. Each further
        // field is then mixed in with a multiplier of 31.
        int result = (int) (minPrice ^ (minPrice >>> 32));
        result = 31 * result + (int) (maxPrice ^ (maxPrice >>> 32));
        result = 31 * result + (int) (divisibleBy ^ (divisibleBy >>> 32));
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    //endregion

    //region -- Parcelable implementation. Class should be immutable --

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(minPrice);
        dest.writeLong(maxPrice);
        dest.writeLong(divisibleBy);
        // enabled goes out as a single byte, 1 or 0, and the reader turns any non-zero byte back
        // into true.
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
    }

    protected PriceSetting(Parcel in) {
        minPrice = in.readLong();
        maxPrice = in.readLong();
        // This must be read in the same slot writeToParcel uses, between maxPrice and the enabled
        // byte. Reading enabled here instead would shift every value after it.
        divisibleBy = in.readLong();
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
