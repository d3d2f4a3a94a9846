/*
 * Holds three flags (nego, cod, freeShipping) plus a list of option strings for a listing, and can
 * travel between Android components as a Parcel. Instances come from the Builder, from the
 * no-argument constructor followed by setters, or from CREATOR reading a Parcel. buildLabel turns
 * the set flags into one readable summary, and joinOptions turns the list into one comma-separated
 * string.
 */
package com.elbelia.fjb.features.product.create.vms;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.fjb.R;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;

/**
 * View Model untuk menyimpan data additional options dari UI
 */

public class AdditionalOptionVm implements Parcelable {
    private boolean cod;
    private boolean freeShipping;
    private boolean nego;
    /**
     * Left null by the no-argument constructor, while the Builder starts it as an empty ArrayList.
     */
    private List<String> options;

    public AdditionalOptionVm() {
    }

    /**
     * Takes the builder's list reference as is, so later changes to that list also show here.
     */
    private AdditionalOptionVm(Builder builder) {
        cod = builder.cod;
        freeShipping = builder.freeShipping;
        nego = builder.nego;
        options = builder.options;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, one byte per flag, and any
     * non-zero byte counts as true. Changing one side without the other misreads every later
     * field.
     */
    protected AdditionalOptionVm(Parcel in) {
        cod = in.readByte() != 0;
        freeShipping = in.readByte() != 0;
        nego = in.readByte() != 0;
        options = in.createStringArrayList();
    }

    public String joinOptions() {
        return StringUtils.joinWith(options, ",");
    }

    /**
     * Appends the labels in the fixed order nego, cod, freeShipping, and puts ", " before a label
     * only when an earlier flag was set. For example, cod and freeShipping set with nego clear
     * gives the cod label, then ", ", then the free-shipping label. With all three clear the
     * result is an empty string.
     */
    public String buildLabel(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        if (nego) {
            stringBuilder.append(context.getString(R.string.createproduct_label_nego));
        }

        if (cod) {
            if (nego) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(context.getString(R.string.createproduct_label_cod));
        }

        if (freeShipping) {
            if (cod || nego) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(context.getString(R.string.createproduct_label_freeshipping));
        }

        return stringBuilder.toString();
    }

    public List<String> getOptions() {
        return options;
    }

    public boolean isCod() {
        return cod;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public boolean isNego() {
        return nego;
    }

    public void setCod(boolean cod) {
        this.cod = cod;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public void setNego(boolean nego) {
        this.nego = nego;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte(cod ? (byte) 1 : (byte) 0);
        parcel.writeByte(freeShipping ? (byte) 1 : (byte) 0);
        parcel.writeByte(nego ? (byte) 1 : (byte) 0);
        parcel.writeStringList(options);
    }

    public static final Creator<AdditionalOptionVm> CREATOR = new Creator<AdditionalOptionVm>() {
        @Override
        public AdditionalOptionVm createFromParcel(Parcel in) {
            return new AdditionalOptionVm(in);
        }

        @Override
        public AdditionalOptionVm[] newArray(int size) {
            return new AdditionalOptionVm[size];
        }
    };

    public static final class Builder {
        private boolean cod;
        private boolean freeShipping;
        private boolean nego;
        /**
         * Defaults to an empty list, so a built instance has a non-null options list unless
         * withOptions is given null.
         */
        private List<String> options = new ArrayList<>();

        public AdditionalOptionVm build() {
            return new AdditionalOptionVm(this);
        }

        public Builder withCod(boolean cod) {
            this.cod = cod;
            return this;
        }

        public Builder withFreeShipping(boolean freeShipping) {
            this.freeShipping = freeShipping;
            return this;
        }

        public Builder withNego(boolean nego) {
            this.nego = nego;
            return this;
        }

        public Builder withOptions(List<String> options) {
            this.options = options;
            return this;
        }
    }
}
