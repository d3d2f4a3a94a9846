package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * A length or quantity rule of a form field: the minimum (limit), the maximum (count) and whether
 * the rule is on, i.e. the field is required (enabled). A bound of zero or less means none.
 */
public class LapakSetting implements Parcelable {

    private final int limit;
    private final int count;
    private final boolean enabled;

    public LapakSetting(int limit, int count, boolean enabled) {
        this.limit = limit;
        this.count = count;
        this.enabled = enabled;
    }

    public int getLimit() {
        return limit;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMinCharacters() {
        return limit;
    }

    public int getMaxCharacters() {
        return count;
    }

    public boolean isRequired() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LapakSetting that = (LapakSetting) o;
        return limit == that.limit && count == that.count && enabled == that.enabled;
    }

    @Override
    public int hashCode() {
        int result = limit;
        result = 31 * result + count;
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LapakSetting{limit=" + limit + ", count=" + count + ", enabled=" + enabled + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(limit);
        dest.writeInt(count);
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
    }

    public static final Creator<LapakSetting> CREATOR = new Creator<LapakSetting>() {
        @Override
        public LapakSetting createFromParcel(Parcel source) {
            return new LapakSetting(source.readInt(), source.readInt(), source.readByte() != 0);
        }

        @Override
        public LapakSetting[] newArray(int size) {
            return new LapakSetting[size];
        }
    };
}
