/*
 * Turns one SocialLogin into the row model, holding the platform, username and connected flag.
 * equals and hashCode both use all three fields, and the Parcel constructor with CREATOR rebuilds
 * an instance from what writeToParcel wrote.
 */
package com.elbelia.fjb.features.socialmedia;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.SocialPlatform;
import app.feed.SocialLogin;
import app.util.ObjectUtils;

/**
 * Social Media ViewModel
 */
public class SocialMediaVM implements Parcelable {
    /**
     * A Parcelable snapshot of one SocialLogin, kept across recreation in the fragment's
     * saved state.
     */
    private SocialPlatform loginType;
    private String username;
    private boolean connected;

    public SocialMediaVM(SocialLogin socialConnection) {
        // The platform is looked up from its name once, at construction.
        loginType = SocialPlatform.getInstance(socialConnection.getPlatformName());
        username = socialConnection.getUsername();
        connected = socialConnection.isConnected();
    }

    public SocialPlatform getSocialMediaType() {
        return loginType;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SocialMediaVM that = (SocialMediaVM) o;

        // loginType is compared by identity because SocialPlatform values are enum constants, as
        // the presenter's switch shows.
        return connected == that.connected
                && loginType == that.loginType
                && ObjectUtils.safeEquals(username, that.username);
    }

    public String getUsername() {
        return username;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals with null-safe hashes. For example, a null
        // loginType and a null username both contribute 0 before the final 31 * result + flag
        // step.
        int result = loginType != null ? loginType.hashCode() : 0;
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (connected ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        // writeSerializable works because enums are Serializable.
        dest.writeSerializable(this.loginType);
        dest.writeString(this.username);
        // The flag is stored as byte 1 or 0.
        dest.writeByte(this.connected ? (byte) 1 : (byte) 0);
    }

    protected SocialMediaVM(Parcel in) {
        this.loginType = (SocialPlatform) in.readSerializable();
        this.username = in.readString();
        // Any non-zero byte reads back as connected.
        this.connected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SocialMediaVM> CREATOR = new Parcelable.Creator<SocialMediaVM>() {
        @Override
        public SocialMediaVM createFromParcel(Parcel source) {
            return new SocialMediaVM(source);
        }

        @Override
        public SocialMediaVM[] newArray(int size) {
            return new SocialMediaVM[size];
        }
    };
}
