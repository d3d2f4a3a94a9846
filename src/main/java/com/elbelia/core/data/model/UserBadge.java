/*
 * Immutable parcelable badge value: the builder collects the four fields, build() copies them into
 * final fields, and the Parcel constructor restores them in the order writeToParcel wrote them.
 * Only the image has a getter; the other fields take part in equality, hashing and parceling.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * A badge a user received at an event: the event's name, the badge image, when it was received
 * and how long it lasts. Built through UserBadgeBuilder.
 */
public class UserBadge implements Parcelable {

    private final String eventName;
    private final Image image;
    private final long receivedDate;
    private final String duration;

    private UserBadge(UserBadgeBuilder builder) {
        eventName = builder.eventName;
        image = builder.image;
        receivedDate = builder.receivedDate;
        duration = builder.duration;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserBadge that = (UserBadge) o;
        // Two badges are equal only when all four fields match, the received time compared as a
        // number and the rest with null-tolerant equality.
        return receivedDate == that.receivedDate && ObjectUtils.safeEquals(eventName, that.eventName)
                && ObjectUtils.safeEquals(image, that.image) && ObjectUtils.safeEquals(duration, that.duration);
    }

    @Override
    public int hashCode() {
        // duration is left out of the hash; since equals checks it too, equal badges still hash
        // alike.
        int result = eventName != null ? eventName.hashCode() : 0;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        // Folds the 64-bit time into an int by xoring its halves: 0x100000002 gives 0x100000002 ^
        // 0x1 = 0x100000003, which casts to int 3.
        result = 31 * result + (int) (receivedDate ^ (receivedDate >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order eventName, image, receivedDate, duration must match the Parcel constructor; a
        // null image is written as null and read back as null.
        dest.writeString(eventName);
        dest.writeParcelable(image, flags);
        dest.writeLong(receivedDate);
        dest.writeString(duration);
    }

    protected UserBadge(Parcel in) {
        eventName = in.readString();
        image = in.readParcelable(Image.class.getClassLoader());
        receivedDate = in.readLong();
        duration = in.readString();
    }

    public static final Creator<UserBadge> CREATOR = new Creator<UserBadge>() {
        @Override
        public UserBadge createFromParcel(Parcel source) {
            return new UserBadge(source);
        }

        @Override
        public UserBadge[] newArray(int size) {
            return new UserBadge[size];
        }
    };

    public static class UserBadgeBuilder {
        private String eventName;
        private Image image;
        /**
         * Stays 0 when setReceivedDate is not called.
         */
        private long receivedDate;
        private String duration;

        public UserBadge build() {
            return new UserBadge(this);
        }

        public UserBadgeBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public UserBadgeBuilder setImage(Image image) {
            this.image = image;
            return this;
        }

        public UserBadgeBuilder setReceivedDate(long receivedDate) {
            this.receivedDate = receivedDate;
            return this;
        }

        public UserBadgeBuilder setDuration(String duration) {
            this.duration = duration;
            return this;
        }
    }
}
