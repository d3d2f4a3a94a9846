/*
 * Holds a user's reputation figures. They are filled in through a nested builder, read from JSON
 * by Gson with one-letter keys, and passed between Android components as a Parcelable. The parcel
 * writes and reads score, label, verified and negativeScore in that same order, and equals and
 * hashCode use all four fields.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util.ObjectUtils;

public class UserReputation implements Parcelable {
    public static final Creator<UserReputation> CREATOR = new Creator<UserReputation>() {
        @Override
        public UserReputation createFromParcel(Parcel source) {
            return new UserReputation(source);
        }

        @Override
        public UserReputation[] newArray(int size) {
            return new UserReputation[size];
        }
    };

    @SerializedName("a")
    private int score;

    @SerializedName("b")
    private String label;

    @SerializedName("c")
    private boolean verified;

    @SerializedName("d")
    private int negativeScore;

    protected UserReputation(UserReputationBuilder builder){
        this.score = builder.score;
        this.label = builder.label;
        this.verified = builder.verified;
        this.negativeScore = builder.negativeScore;
    }

    public int getScore() {
        return score;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * The reputation points: the negative score holds the signed "reputation" value.
     */
    public int getPoints() {
        return negativeScore;
    }

    /**
     * The number of reputation boxes: the score holds "reputation_box".
     */
    public int getLevel() {
        return score;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so subclass instances never compare equal.
        if (o == null || getClass() != o.getClass()) return false;

        UserReputation that = (UserReputation) o;

        if (score != that.score) return false;
        if (verified != that.verified) return false;
        if (negativeScore != that.negativeScore) return false;
        return ObjectUtils.safeEquals(label,that.label);

    }

    @Override
    public int hashCode() {
        int result = score;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (verified ? 1 : 0);
        // Combined as the usual chain with multiplier 31; overflow along the way wraps around, as
        // Java int arithmetic does.
        result = 31 * result + negativeScore;
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.score);
        dest.writeString(this.label);
        // verified travels as one byte, 1 for true and 0 for false; on reading, any nonzero byte
        // counts as true.
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
        dest.writeInt(this.negativeScore);
    }

    /**
     * Reads in writeToParcel's order; changing one side without the other would misplace every
     * later field.
     */
    protected UserReputation(Parcel in) {
        this.score = in.readInt();
        this.label = in.readString();
        this.verified = in.readByte() != 0;
        this.negativeScore = in.readInt();
    }

    /**
     * Fields never set keep Java defaults: 0 for both scores, a null label and false for verified.
     */
    public static class UserReputationBuilder {

        private int score;
        private String label;
        private boolean verified;
        private int negativeScore;

        public UserReputationBuilder setScore(int score) {
            this.score = score;
            return this;
        }

        public UserReputationBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Takes an int flag: 0 gives false, and any other value, such as 1 or -1, gives true.
         */
        public UserReputationBuilder setVerified(int verified) {
            this.verified = verified != 0;
            return this;
        }

        public UserReputationBuilder setNegativeScore(int negativeScore) {
            this.negativeScore = negativeScore;
            return this;
        }

        public UserReputation build() {
            return new UserReputation(this);
        }
    }
}
