/*
 * Extends PairImage with a speed label and a speed score, which Gson reads and writes under the
 * keys "aa" and "ab" rather than the field names. The nested builder passes itself as the type
 * argument to PairImageBuilder and overrides build() to create a SellerSpeed. equals, hashCode and
 * the Parcel round trip each handle the PairImage part first and then the two speed fields.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.ObjectUtils;

public class SellerSpeed extends PairImage {
    @SerializedName("aa")
    private String speedLabel;
    @SerializedName("ab")
    private int speedScore;

    /**
     * super(builder) lets PairImage take its own fields from the same builder before the two speed
     * fields are copied.
     */
    public SellerSpeed(SellerSpeedBuilder builder) {
        super(builder);
        speedLabel = builder.speedLabel;
        speedScore = builder.speedScore;
    }

    public String getSpeedLabel() {
        return speedLabel;
    }

    public int getSpeedScore() {
        return speedScore;
    }

    //region -- Object method implementation. Class should be immutable --

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Because of the getClass check above, a plain PairImage is never equal to a SellerSpeed.
        // super.equals then compares the inherited fields.
        if (!super.equals(o)) {
            return false;
        }

        SellerSpeed that = (SellerSpeed) o;

        if (speedScore != that.speedScore) {
            return false;
        }

        return ObjectUtils.safeEquals(speedLabel, that.speedLabel);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (speedLabel != null ? speedLabel.hashCode() : 0);
        result = 31 * result + speedScore;
        return result;
    }
    //endregion

    //region -- Parcelable implementation. Class should be immutable --

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The PairImage part is written first and read first by super(in). The label and the score
        // must stay after it, in this order, on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(speedLabel);
        dest.writeInt(speedScore);
    }

    protected SellerSpeed(Parcel in) {
        super(in);
        speedLabel = in.readString();
        speedScore = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SellerSpeed> CREATOR = new Parcelable.Creator<SellerSpeed>() {
        @Override
        public SellerSpeed createFromParcel(Parcel source) {
            return new SellerSpeed(source);
        }

        @Override
        public SellerSpeed[] newArray(int size) {
            return new SellerSpeed[size];
        }
    };

    //endregion

    public static class SellerSpeedBuilder extends PairImageBuilder<SellerSpeedBuilder> {
        private String speedLabel;
        private int speedScore;

        @Override
        public SellerSpeed build() {
            // Overrides the builder's build so the result is a SellerSpeed that carries both the
            // inherited fields and the speed fields.
            return new SellerSpeed(this);
        }

        public SellerSpeedBuilder setSpeedLabel(String speedLabel) {
            this.speedLabel = speedLabel;
            return this;
        }

        public SellerSpeedBuilder setSpeedScore(int speedScore) {
            this.speedScore = speedScore;
            return this;
        }
    }
}
