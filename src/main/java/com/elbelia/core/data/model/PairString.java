/*
 * Holds two immutable strings under several names: getFirst and getCode return the first, while
 * getSecond, getName and getLabel return the second. equals and hashCode compare both strings and
 * handle nulls. The Parcel format writes first and then second, and the Parcel constructor reads
 * them back in that order for CREATOR.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * Two strings, usually an id or key (first) and its label (second).
 */
public class PairString implements Parcelable {

    private final String first;
    private final String second;

    public PairString(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    /**
     * The key or code: the first string.
     */
    public String getCode() {
        return first;
    }

    /**
     * The label shown for the code: the second string.
     */
    public String getName() {
        return second;
    }

    /**
     * Returns the same value as getName and getSecond; all three return second.
     */
    public String getLabel() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PairString that = (PairString) o;
        // Order matters: PairString("a", "b") does not equal PairString("b", "a"), even though
        // each holds both strings.
        return ObjectUtils.safeEquals(first, that.first) && ObjectUtils.safeEquals(second, that.second);
    }

    @Override
    public int hashCode() {
        // A null string adds 0 to the hash, so a pair of two nulls hashes to 0.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PairString{first='" + first + "', second='" + second + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }

    protected PairString(Parcel in) {
        // Reads in the order written; the fields are final, so they are set only here.
        first = in.readString();
        second = in.readString();
    }

    public static final Creator<PairString> CREATOR = new Creator<PairString>() {
        @Override
        public PairString createFromParcel(Parcel source) {
            return new PairString(source);
        }

        @Override
        public PairString[] newArray(int size) {
            return new PairString[size];
        }
    };
}
