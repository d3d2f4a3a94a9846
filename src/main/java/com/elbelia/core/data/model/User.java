/*
 * Parcelable user model whose getters fall into two groups: plain reads of the eight fields,
 * several of them under two names, and derived seller badges. The derived getters all go through
 * getSellerReputation, which reads the seller reputation out of the detail, and toNamedImage,
 * which turns a level pair into an Image carrying that level; getReputationLevel then reads the
 * level back as the image name. Any missing link along detail, seller reputation or pair yields
 * null rather than an exception.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * A forum/marketplace user: id and username, with what the screens show of them. Built through
 * UserBuilder or from a Parcel; parts not given stay null.
 */
public class User implements Parcelable {

    /**
     * Not final, but only assigned in the two constructors, so an instance does not change after
     * it is built or read from a Parcel.
     */
    private String id;
    private String username;
    private String displayName;
    private String userTitle;
    private Image avatar;
    private UserProfile profile;
    private UserDetail detail;
    private UserReputation reputation;

    private User(UserBuilder builder) {
        id = builder.id;
        username = builder.username;
        displayName = builder.displayName;
        userTitle = builder.userTitle;
        avatar = builder.avatar;
        profile = builder.profile;
        detail = builder.detail;
        reputation = builder.reputation;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public Image getAvatar() {
        return avatar;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public UserDetail getDetail() {
        return detail;
    }

    public UserReputation getReputation() {
        return reputation;
    }

    /**
     * The same user: screens reach the seller of a thread through its author and ask it for the
     * user.
     */
    public User getUser() {
        return this;
    }

    public Image getProfilePicture() {
        return avatar;
    }

    /**
     * E-mail and phone with their statuses are kept in the profile.
     */
    public UserProfile getAccountInfo() {
        return profile;
    }

    /**
     * Join and last-active dates, store count, badges and feedback are kept in the detail.
     */
    public UserDetail getStatistics() {
        return detail;
    }

    public UserReputation getReputationStats() {
        return reputation;
    }

    /**
     * The forum reputation line shows the user title.
     */
    public String getForumReputation() {
        return userTitle;
    }

    /**
     * The seller reputation badge: its icon with the reputation level as its name; null when the
     * detail holds no seller reputation.
     */
    public Image getReputationImage() {
        SellerReputationAndSpeed seller = getSellerReputation();
        return seller != null ? toNamedImage(seller.getImage()) : null;
    }

    public Image getDetailPhoto() {
        return getReputationImage();
    }

    /**
     * The seller's response-speed badge: its icon with the speed level as its name.
     */
    public Image getSpeedImage() {
        SellerReputationAndSpeed seller = getSellerReputation();
        return seller != null ? toNamedImage(seller.getSpeed()) : null;
    }

    public Image getDetailBanner() {
        return getSpeedImage();
    }

    /**
     * The response-speed range shown under the speed badge.
     */
    public String getSpeedDescription() {
        SellerReputationAndSpeed seller = getSellerReputation();
        // Both links are checked: a seller reputation may hold a null speed pair, and then the
        // label is null, just as getSpeedImage returns null for that case through toNamedImage.
        return seller != null && seller.getSpeed() != null ? seller.getSpeed().getSpeedLabel() : null;
    }

    public String getDetailSubtitle() {
        return getSpeedDescription();
    }

    /**
     * The seller title shown for users without a special title: the seller reputation level, the
     * name of the reputation image.
     */
    public String getReputationLevel() {
        // Goes through getDetailPhoto, so the level comes from the reputation pair: for a pair
        // with level L, toNamedImage builds an Image named L and this returns L; with no detail or
        // no seller reputation it returns null.
        Image photo = getDetailPhoto();
        return photo != null ? photo.getName() : null;
    }

    private SellerReputationAndSpeed getSellerReputation() {
        return detail != null ? detail.getSellerReputation() : null;
    }

    /**
     * Null only for a null pair; a pair without an icon still yields an Image with null URLs so
     * its level survives for getReputationLevel. A new Image is built on each call from the icon's
     * URLs.
     */
    private static Image toNamedImage(PairImage pair) {
        if (pair == null) {
            return null;
        }
        Image icon = pair.getImage();
        return icon != null ? new Image(icon.getUrl(), icon.getDarkUrl(), pair.getLevel())
                : new Image(null, null, pair.getLevel());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        // Compares all eight fields with null-tolerant equality, so two users with the same id but
        // different profiles are not equal.
        return ObjectUtils.safeEquals(id, user.id) && ObjectUtils.safeEquals(username, user.username)
                && ObjectUtils.safeEquals(displayName, user.displayName) && ObjectUtils.safeEquals(userTitle, user.userTitle)
                && ObjectUtils.safeEquals(avatar, user.avatar) && ObjectUtils.safeEquals(profile, user.profile)
                && ObjectUtils.safeEquals(detail, user.detail) && ObjectUtils.safeEquals(reputation, user.reputation);
    }

    @Override
    public int hashCode() {
        // Hashes only id, username, displayName and avatar, a subset of what equals compares, so
        // equal users always get the same hash while users differing only in title, profile,
        // detail or reputation collide.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "User{id='" + id + "', username='" + username + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; the four nested objects may
        // be null, which writeParcelable records and readParcelable gives back as null.
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(displayName);
        dest.writeString(userTitle);
        dest.writeParcelable(avatar, flags);
        dest.writeParcelable(profile, flags);
        dest.writeParcelable(detail, flags);
        dest.writeParcelable(reputation, flags);
    }

    protected User(Parcel in) {
        id = in.readString();
        username = in.readString();
        displayName = in.readString();
        userTitle = in.readString();
        // Each nested type is read with its own class loader so readParcelable can find its
        // CREATOR.
        avatar = in.readParcelable(Image.class.getClassLoader());
        profile = in.readParcelable(UserProfile.class.getClassLoader());
        detail = in.readParcelable(UserDetail.class.getClassLoader());
        reputation = in.readParcelable(UserReputation.class.getClassLoader());
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * The id is fixed when the builder is made; username can only come through the two-argument
     * constructor, since there is no setter, so the one-argument form always builds a user with a
     * null username.
     */
    public static class UserBuilder {
        private final String id;
        private String username;
        private String displayName;
        private String userTitle;
        private Image avatar;
        private UserProfile profile;
        private UserDetail detail;
        private UserReputation reputation;

        public UserBuilder(String id) {
            this.id = id;
        }

        public UserBuilder(String id, String username) {
            this.id = id;
            this.username = username;
        }

        public User build() {
            return new User(this);
        }

        public UserBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public UserBuilder setUserTitle(String userTitle) {
            this.userTitle = userTitle;
            return this;
        }

        public UserBuilder setAvatar(Image avatar) {
            this.avatar = avatar;
            return this;
        }

        public UserBuilder setProfile(UserProfile profile) {
            this.profile = profile;
            return this;
        }

        public UserBuilder setDetail(UserDetail detail) {
            this.detail = detail;
            return this;
        }

        public UserBuilder setReputation(UserReputation reputation) {
            this.reputation = reputation;
            return this;
        }
    }
}
