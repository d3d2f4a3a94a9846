/*
 * Bundles a seller's image, speed, feedback summary and an integer score into one object that can
 * travel in a Parcel. The nested builder collects the four values through chained setters, and
 * build() hands the builder to the public constructor, which copies them. Any of the three object
 * fields may be null: equals compares them with ObjectUtils.safeEquals, and hashCode counts null
 * as 0. score is stored, compared, hashed and parceled, but no getter returns it.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

public class SellerReputationAndSpeed implements Parcelable {
    private PairImage image;
    private SellerSpeed speed;
    private SimpleFeedback feedback;
    private int score;

    /**
     * Copies the builder's current values, so later setter calls on the same builder do not change
     * this instance. The image, speed and feedback objects themselves are the same references the
     * builder held.
     */
    public SellerReputationAndSpeed(SellerReputationAndSpeedBuilder builder) {
        image = builder.image;
        speed = builder.speed;
        feedback = builder.feedback;
        score = builder.score;
    }

    public SimpleFeedback getFeedback() {
        return feedback;
    }

    public PairImage getImage() {
        return image;
    }

    public SellerSpeed getSpeed() {
        return speed;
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

        SellerReputationAndSpeed that = (SellerReputationAndSpeed) o;

        if (score != that.score) {
            return false;
        }

        if (!ObjectUtils.safeEquals(image, that.image)) {
            return false;
        }

        if (!ObjectUtils.safeEquals(speed, that.speed)) {
            return false;
        }

        return ObjectUtils.safeEquals(feedback, that.feedback);
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal instances hash alike.
        int result = image != null ? image.hashCode() : 0;
        result = 31 * result + (speed != null ? speed.hashCode() : 0);
        result = 31 * result + (feedback != null ? feedback.hashCode() : 0);
        result = 31 * result + (score);
        return result;
    }
    //endregion

    //region -- Parcelable implementation. Class should be immutable --

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records each object's class, so the reader can rebuild the concrete
        // type or a null. score is written last.
        dest.writeParcelable(image, flags);
        dest.writeParcelable(speed, flags);
        dest.writeParcelable(feedback, flags);
        dest.writeInt(score);
    }

    protected SellerReputationAndSpeed(Parcel in) {
        // The reads follow the writeToParcel order. Each class loader lets the Parcel locate the
        // class that writeParcelable recorded.
        image = in.readParcelable(PairImage.class.getClassLoader());
        speed = in.readParcelable(SellerSpeed.class.getClassLoader());
        feedback = in.readParcelable(SimpleFeedback.class.getClassLoader());
        score = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SellerReputationAndSpeed> CREATOR = new Parcelable.Creator<SellerReputationAndSpeed>() {
        @Override
        public SellerReputationAndSpeed createFromParcel(Parcel source) {
            return new SellerReputationAndSpeed(source);
        }

        @Override
        public SellerReputationAndSpeed[] newArray(int size) {
            return new SellerReputationAndSpeed[size];
        }
    };
    //endregion

    public static class SellerReputationAndSpeedBuilder {
        private PairImage image;
        private SellerSpeed speed;
        private SimpleFeedback feedback;
        private int score;

        /**
         * Any field never set stays at its default, null for the three objects and 0 for score.
         */
        public SellerReputationAndSpeed build() {
            return new SellerReputationAndSpeed(this);
        }

        public SellerReputationAndSpeedBuilder setFeedback(SimpleFeedback feedback) {
            this.feedback = feedback;
            return this;
        }

        public SellerReputationAndSpeedBuilder setScore(int score) {
            this.score = score;
            return this;
        }

        public SellerReputationAndSpeedBuilder setImage(PairImage image) {
            this.image = image;
            return this;
        }

        public SellerReputationAndSpeedBuilder setSpeed(SellerSpeed speed) {
            this.speed = speed;
            return this;
        }
    }
}
