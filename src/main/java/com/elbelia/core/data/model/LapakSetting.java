/*
 * Holds an immutable min, max and on-flag for a form field rule, readable under two sets of names
 * (min/max/enabled and minCharacters/maxCharacters/required) that return the same fields.
 * Instances cross Android components as Parcels: writeToParcel writes min, max and a flag byte,
 * and CREATOR reads them back in that order.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * A length or quantity rule of a form field: the minimum, the maximum and whether the rule is on,
 * i.e. the field is required (enabled). A bound of zero or less means none.
 */
public class LapakSetting implements Parcelable {

    private final int min;
    private final int max;
    private final boolean enabled;

    public LapakSetting(int min, int max, boolean enabled) {
        this.min = min;
        this.max = max;
        this.enabled = enabled;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The aliases from here on each return the same field as their counterpart above, so both sets
     * of names always agree.
     */
    public int getMinCharacters() {
        return min;
    }

    public int getMaxCharacters() {
        return max;
    }

    public boolean isRequired() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LapakSetting that = (LapakSetting) o;
        return min == that.min && max == that.max && enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        int result = min;
        result = 31 * result + max;
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LapakSetting{min=" + min + ", max=" + max + ", enabled=" + enabled + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(min);
        dest.writeInt(max);
        // enabled travels as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
    }

    public static final Creator<LapakSetting> CREATOR = new Creator<LapakSetting>() {
        @Override
        public LapakSetting createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the two readInt calls fill min and then
            // max in the order writeToParcel wrote them; swapping the writes would swap the
            // bounds.
            return new LapakSetting(source.readInt(), source.readInt(), source.readByte() != 0);
        }

        @Override
        public LapakSetting[] newArray(int size) {
            return new LapakSetting[size];
        }
    };
}
