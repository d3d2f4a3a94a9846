/*
 * Value object for one choice in the period filter list: a period number, its display label and
 * whether it is the current choice. It implements Parcelable so the fragment can pass a list of
 * them to the item selector screen and read the chosen one back from the result intent.
 */
package com.elbelia.fjb.features.sellerreputationandspeed;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterPeriodVM implements Parcelable {
    private int period;
    private String label;
    private boolean selected;

    /**
     * Fields are read in the same order writeToParcel writes them: int, string, then a byte.
     * Changing one side without the other misreads every field after the change.
     */
    protected FilterPeriodVM(Parcel in) {
        period = in.readInt();
        label = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<FilterPeriodVM> CREATOR = new Creator<FilterPeriodVM>() {
        @Override
        public FilterPeriodVM createFromParcel(Parcel in) {
            return new FilterPeriodVM(in);
        }

        @Override
        public FilterPeriodVM[] newArray(int size) {
            return new FilterPeriodVM[size];
        }
    };

    public int getPeriod() {
        return period;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(period);
        dest.writeString(label);
        // A boolean is stored as one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * This constructor leaves label null and selected false.
     */
    public FilterPeriodVM(int period) {
        this.period = period;
    }

    public FilterPeriodVM(int period, String label, boolean selected) {
        this.period = period;
        this.label = label;
        this.selected = selected;
    }
}
