/*
 * Holds five feedback counters: percentage, point, and the positive, neutral and negative counts.
 * They are filled once through the nested builder or read from a Parcel. getTotal derives its sum
 * from the last three counts only; percentage and point are kept as given and never recomputed
 * from the counts. equals, hashCode, toString and the Parcel round trip each cover all five ints.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Represents feedback count (percentage, point, positive, neutral, negative).
 */
public class SimpleFeedback implements Parcelable {
    private int percentage;
    private int point;
    private int positive;
    private int neutral;
    private int negative;

    /**
     * Copies the builder's five values, so the builder can be changed and reused without affecting
     * this instance.
     */
    public SimpleFeedback(SimpleFeedbackBuilder builder) {
        percentage = builder.percentage;
        point = builder.point;
        positive = builder.positive;
        neutral = builder.neutral;
        negative = builder.negative;
    }

    public int getNegative() {
        return negative;
    }

    public int getNeutral() {
        return neutral;
    }

    public int getPercentage() {
        return percentage;
    }

    public int getPoint() {
        return point;
    }

    public int getPositive() {
        return positive;
    }

    /**
     * Adds positive, neutral and negative; for example, 7 + 2 + 1 gives 10. percentage and point
     * take no part. The int sum wraps to a negative value if the three counts together pass
     * Integer.MAX_VALUE.
     */
    public int getTotal() {
        return positive + neutral + negative;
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

        SimpleFeedback byNameFeedback = (SimpleFeedback) o;

        if (percentage != byNameFeedback.percentage) {
            return false;
        }
        if (point != byNameFeedback.point) {
            return false;
        }
        if (positive != byNameFeedback.positive) {
            return false;
        }
        if (neutral != byNameFeedback.neutral) {
            return false;
        }
        return negative == byNameFeedback.negative;
    }

    @Override
    public int hashCode() {
        // Chains the same five ints that equals compares with a multiplier of 31, starting from
        // percentage. With every field at 1 the steps give 32, 993, 30784, then 954305.
        int result = percentage;
        result = 31 * result + point;
        result = 31 * result + positive;
        result = 31 * result + neutral;
        result = 31 * result + negative;
        return result;
    }


    @Override
    public String toString() {
        return "SimpleFeedback{"
                + "mPercentage=" + String.valueOf(percentage)
                + ", mPoint=" + String.valueOf(point)
                + ", mPositive=" + String.valueOf(positive)
                + ", mNeutral=" + String.valueOf(neutral)
                + ", mNegative=" + String.valueOf(negative)
                + '}';
    }

    //endregion


    //region -- Parcelable implementation --

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five ints go out in the order the Parcel constructor reads them back.
        dest.writeInt(percentage);
        dest.writeInt(point);
        dest.writeInt(positive);
        dest.writeInt(neutral);
        dest.writeInt(negative);
    }

    /**
     * Must mirror writeToParcel, because a Parcel holds no field names and values are matched only
     * by position.
     */
    protected SimpleFeedback(Parcel in) {
        percentage = in.readInt();
        point = in.readInt();
        positive = in.readInt();
        neutral = in.readInt();
        negative = in.readInt();
    }

    public static final Parcelable.Creator<SimpleFeedback> CREATOR = new Parcelable.Creator<SimpleFeedback>() {
        @Override
        public SimpleFeedback createFromParcel(Parcel source) {
            return new SimpleFeedback(source);
        }

        @Override
        public SimpleFeedback[] newArray(int size) {
            return new SimpleFeedback[size];
        }
    };

    //endregion

    public static class SimpleFeedbackBuilder {
        private int percentage;
        private int point;
        private int positive;
        private int neutral;
        private int negative;

        /**
         * Counters never set stay at 0 in the built feedback.
         */
        public SimpleFeedback build() {
            return new SimpleFeedback(this);
        }

        public SimpleFeedbackBuilder setNegative(int negative) {
            this.negative = negative;
            return this;
        }

        public SimpleFeedbackBuilder setNeutral(int neutral) {
            this.neutral = neutral;
            return this;
        }

        public SimpleFeedbackBuilder setPercentage(int percentage) {
            this.percentage = percentage;
            return this;
        }

        public SimpleFeedbackBuilder setPoint(int point) {
            this.point = point;
            return this;
        }

        public SimpleFeedbackBuilder setPositive(int positive) {
            this.positive = positive;
            return this;
        }
    }
}
