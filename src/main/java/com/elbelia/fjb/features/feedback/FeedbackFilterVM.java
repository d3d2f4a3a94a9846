/*
 * Carries a feedback rating filter and a user id between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle fields in the same order: rating first,
 * then user id.
 */
package com.elbelia.fjb.features.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackFilterVM implements Parcelable {
    public static final Parcelable.Creator<FeedbackFilterVM> CREATOR = new Parcelable.Creator<FeedbackFilterVM>() {
        @Override
        public FeedbackFilterVM createFromParcel(Parcel source) {
            return new FeedbackFilterVM(source);
        }

        @Override
        public FeedbackFilterVM[] newArray(int size) {
            return new FeedbackFilterVM[size];
        }
    };
    /**
     * Rating chosen for filtering, as a FeedbackRating constant.
     */
    private FeedbackRating rating;
    private long userId;

    public FeedbackFilterVM(FeedbackRating rating, long userId) {
        this.rating = rating;
        this.userId = userId;
    }

    public long getUserId() {
        return this.userId;
    }

    public FeedbackRating getRating() {
        return this.rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum goes through writeSerializable, so a null rating survives the round trip as
        // null.
        dest.writeSerializable(this.rating);
        dest.writeLong(this.userId);
    }

    protected FeedbackFilterVM(Parcel in) {
        // Reads back in write order; the cast expects the stored object to be a FeedbackRating.
        this.rating = (FeedbackRating) in.readSerializable();
        this.userId = in.readLong();
    }
}
