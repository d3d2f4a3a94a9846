/*
 * Holds one all-time reputation entry plus a map of entries keyed by period, with the map created
 * in the constructor from the Builder's detail or read back entry by entry from a Parcel. Every
 * reader goes through getPeriodMap, which replaces a null map with an empty one, so equals,
 * hashCode, writeToParcel and getByPeriod treat a missing map and an empty one alike.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.elbelia.core.data.model.multiple;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.core.data.model.SellerReputationAndSpeed;

import java.util.HashMap;
import java.util.Map;

import app.util.ObjectUtils;

/**
 * A seller's reputation and speed over all time (the summary) and per period in days (the
 * detail, keyed by period). Built through Builder, cached as JSON and kept in saved state as a
 * Parcelable.
 */
public class MultipleSellerReputationAndSpeed implements Parcelable {

    private SellerReputationAndSpeed allTime;
    private HashMap<Integer, SellerReputationAndSpeed> periodMap;

    private MultipleSellerReputationAndSpeed(Builder builder) {
        allTime = builder.summary;
        // Copies the Builder's map, so later changes to the map passed to setDetailReputation do
        // not reach this object; a null detail gives an empty map.
        periodMap = builder.detail != null ? new HashMap<>(builder.detail) : new HashMap<>();
    }

    public SellerReputationAndSpeed getAllTime() {
        return allTime;
    }

    /**
     * Null when the period has no entry.
     */
    public SellerReputationAndSpeed getByPeriod(int period) {
        return getPeriodMap().get(period);
    }

    /**
     * Never null: a cached copy without the map gives an empty one.
     */
    public Map<Integer, SellerReputationAndSpeed> getPeriodMap() {
        if (periodMap == null) {
            periodMap = new HashMap<>();
        }
        return periodMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MultipleSellerReputationAndSpeed that = (MultipleSellerReputationAndSpeed) o;
        // Compares through getPeriodMap, so an object whose map field is null equals one holding
        // an empty map; allTime may be null on either side.
        return ObjectUtils.safeEquals(allTime, that.allTime) && getPeriodMap().equals(that.getPeriodMap());
    }

    @Override
    public int hashCode() {
        int result = allTime != null ? allTime.hashCode() : 0;
        // Uses getPeriodMap as equals does, so equal objects always get equal hash codes.
        result = 31 * result + getPeriodMap().hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(allTime, flags);
        Map<Integer, SellerReputationAndSpeed> map = getPeriodMap();
        // Layout is allTime, then the entry count, then key and value per entry, and the Parcel
        // constructor reads in exactly this order; two periods, for example, write count 2 then
        // key, value, key, value.
        dest.writeInt(map.size());
        for (Map.Entry<Integer, SellerReputationAndSpeed> entry : map.entrySet()) {
            dest.writeInt(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    protected MultipleSellerReputationAndSpeed(Parcel in) {
        // Gives null back when allTime was written as null.
        allTime = in.readParcelable(SellerReputationAndSpeed.class.getClassLoader());
        int size = in.readInt();
        periodMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            int period = in.readInt();
            periodMap.put(period, in.<SellerReputationAndSpeed>readParcelable(
                    SellerReputationAndSpeed.class.getClassLoader()));
        }
    }

    public static final Creator<MultipleSellerReputationAndSpeed> CREATOR =
            new Creator<MultipleSellerReputationAndSpeed>() {
                @Override
                public MultipleSellerReputationAndSpeed createFromParcel(Parcel source) {
                    return new MultipleSellerReputationAndSpeed(source);
                }

                @Override
                public MultipleSellerReputationAndSpeed[] newArray(int size) {
                    return new MultipleSellerReputationAndSpeed[size];
                }
            };

    /**
     * Holds the detail map by reference only until build, which copies it.
     */
    public static class Builder {
        private SellerReputationAndSpeed summary;
        private Map<Integer, SellerReputationAndSpeed> detail;

        public Builder setSummaryReputation(SellerReputationAndSpeed summary) {
            this.summary = summary;
            return this;
        }

        public Builder setDetailReputation(Map<Integer, SellerReputationAndSpeed> detail) {
            this.detail = detail;
            return this;
        }

        public MultipleSellerReputationAndSpeed build() {
            return new MultipleSellerReputationAndSpeed(this);
        }
    }
}
