/*
 * Parcelable holder of a user's detail, filled once through the builder or a Parcel and then only
 * read. Many getters return the same field under two names (vsl, donatur, userGroup, feedback,
 * lastActive, storeCount), so callers can use either. equals covers every field while hashCode
 * covers only the first five, and writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.util.ObjectUtils;

/**
 * What is shown about a user beside the name: title, reputation, group, verified-seller (VSL) and
 * donor (plus member) flags, feedback and seller reputation, and the profile statistics (join and
 * last-active dates in seconds, store count, badges). Built through UserDetailBuilder.
 */
public class UserDetail implements Parcelable {

    private String userTitle;
    private int reputation;
    private boolean vsl;
    private boolean donatur;
    private UserGroup userGroup;
    private SimpleFeedback feedback;
    private SellerReputationAndSpeed sellerReputation;
    private long joinDate;
    private long lastActive;
    private int storeCount;
    private List<UserBadge> badges;

    /**
     * Takes the builder's badge list as it stands, so every UserDetail built from one builder
     * shares that list, and getBadges hands it out without a copy.
     */
    private UserDetail(UserDetailBuilder builder) {
        userTitle = builder.userTitle;
        reputation = builder.reputation;
        vsl = builder.vsl;
        donatur = builder.donatur;
        userGroup = builder.userGroup;
        feedback = builder.feedback;
        sellerReputation = builder.sellerReputation;
        joinDate = builder.joinDate;
        lastActive = builder.lastActive;
        storeCount = builder.storeCount;
        badges = builder.badges;
    }

    /**
     * The title line depends on the user's group: see {@link UserGroup#isSpecialTitle()}.
     */
    public UserGroup getTitle() {
        return userGroup;
    }

    public UserGroup getSellerTitle() {
        return userGroup;
    }

    public int getReputation() {
        return reputation;
    }

    public boolean isVsl() {
        return vsl;
    }

    /**
     * A verified seller is one with the VSL flag.
     */
    public boolean isVerifiedSeller() {
        return vsl;
    }

    /**
     * Donors are the plus members.
     */
    public boolean isElbeliaPlus() {
        return donatur;
    }

    public boolean isPlusMember() {
        return donatur;
    }

    public UserGroup getUserGroup() {
        return userGroup;
    }

    public SimpleFeedback getFeedback() {
        return feedback;
    }

    public SimpleFeedback getSimpleFeedback() {
        return feedback;
    }

    public SellerReputationAndSpeed getSellerReputation() {
        return sellerReputation;
    }

    public long getJoinDate() {
        return joinDate;
    }

    public long getLastActiveDate() {
        return lastActive;
    }

    public long getLastActive() {
        return lastActive;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public int getJbStore() {
        return storeCount;
    }

    /**
     * Null when no badges were set; a set list is returned as held.
     */
    public List<UserBadge> getBadges() {
        return badges;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserDetail that = (UserDetail) o;
        // Compares every field; badges go through List equality, so the same badges in a different
        // order make two details unequal, and a null list differs from an empty one.
        return reputation == that.reputation && vsl == that.vsl && donatur == that.donatur
                && ObjectUtils.safeEquals(userTitle, that.userTitle) && ObjectUtils.safeEquals(userGroup, that.userGroup)
                && ObjectUtils.safeEquals(feedback, that.feedback)
                && ObjectUtils.safeEquals(sellerReputation, that.sellerReputation)
                && joinDate == that.joinDate && lastActive == that.lastActive && storeCount == that.storeCount
                && ObjectUtils.safeEquals(badges, that.badges);
    }

    @Override
    public int hashCode() {
        // Uses only userTitle, reputation, the two flags and userGroup; equal details always agree
        // on these, so hashes stay consistent with equals.
        int result = userTitle != null ? userTitle.hashCode() : 0;
        result = 31 * result + reputation;
        result = 31 * result + (vsl ? 1 : 0);
        result = 31 * result + (donatur ? 1 : 0);
        result = 31 * result + (userGroup != null ? userGroup.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here: title, reputation, the two flag bytes, the three nested objects, the two
        // times, store count, then badges; the Parcel constructor reads in the same order.
        dest.writeString(userTitle);
        dest.writeInt(reputation);
        dest.writeByte(vsl ? (byte) 1 : (byte) 0);
        dest.writeByte(donatur ? (byte) 1 : (byte) 0);
        dest.writeParcelable(userGroup, flags);
        dest.writeParcelable(feedback, flags);
        dest.writeParcelable(sellerReputation, flags);
        dest.writeLong(joinDate);
        dest.writeLong(lastActive);
        dest.writeInt(storeCount);
        // writeTypedList records a null list as null and createTypedArrayList returns null for it,
        // so a null badge list survives the round trip.
        dest.writeTypedList(badges);
    }

    protected UserDetail(Parcel in) {
        userTitle = in.readString();
        reputation = in.readInt();
        vsl = in.readByte() != 0;
        // Flags travel as bytes; any nonzero byte reads back as true.
        donatur = in.readByte() != 0;
        userGroup = in.readParcelable(UserGroup.class.getClassLoader());
        feedback = in.readParcelable(SimpleFeedback.class.getClassLoader());
        sellerReputation = in.readParcelable(SellerReputationAndSpeed.class.getClassLoader());
        joinDate = in.readLong();
        lastActive = in.readLong();
        storeCount = in.readInt();
        // Each badge is rebuilt through UserBadge.CREATOR into a new ArrayList held by this object
        // alone.
        badges = in.createTypedArrayList(UserBadge.CREATOR);
    }

    public static final Creator<UserDetail> CREATOR = new Creator<UserDetail>() {
        @Override
        public UserDetail createFromParcel(Parcel source) {
            return new UserDetail(source);
        }

        @Override
        public UserDetail[] newArray(int size) {
            return new UserDetail[size];
        }
    };

    /**
     * Unset fields keep Java defaults: null title, group, feedback, seller reputation and badges,
     * 0 for reputation, both times and store count, false for both flags.
     */
    public static class UserDetailBuilder {
        private String userTitle;
        private int reputation;
        private boolean vsl;
        private boolean donatur;
        private UserGroup userGroup;
        private SimpleFeedback feedback;
        private SellerReputationAndSpeed sellerReputation;
        private long joinDate;
        private long lastActive;
        private int storeCount;
        private List<UserBadge> badges;
        private long numberOfPosts;

        public UserDetail build() {
            return new UserDetail(this);
        }

        public UserDetailBuilder setUserTitle(String userTitle) {
            this.userTitle = userTitle;
            return this;
        }

        public UserDetailBuilder setReputation(int reputation) {
            this.reputation = reputation;
            return this;
        }

        public UserDetailBuilder setVsl(boolean vsl) {
            this.vsl = vsl;
            return this;
        }

        public UserDetailBuilder setDonatur(boolean donatur) {
            this.donatur = donatur;
            return this;
        }

        public UserDetailBuilder setUserGroup(UserGroup userGroup) {
            this.userGroup = userGroup;
            return this;
        }

        public UserDetailBuilder setFeedback(SimpleFeedback feedback) {
            this.feedback = feedback;
            return this;
        }

        public UserDetailBuilder setSellerReputation(SellerReputationAndSpeed sellerReputation) {
            this.sellerReputation = sellerReputation;
            return this;
        }

        public UserDetailBuilder setJoinDate(long joinDate) {
            this.joinDate = joinDate;
            return this;
        }

        public UserDetailBuilder setLastActive(long lastActive) {
            this.lastActive = lastActive;
            return this;
        }

        public UserDetailBuilder setStoreCount(int storeCount) {
            this.storeCount = storeCount;
            return this;
        }

        /**
         * The user's post count as the private message sends it; no screen reads it from the detail.
         */
        public UserDetailBuilder setNumberOfPosts(long numberOfPosts) {
            this.numberOfPosts = numberOfPosts;
            return this;
        }

        public UserDetailBuilder setBadges(List<UserBadge> badges) {
            // Copies the given list, so later changes by the caller do not reach the builder; null
            // is kept as null rather than turned into an empty list.
            this.badges = badges != null ? new ArrayList<>(badges) : null;
            return this;
        }
    }
}
