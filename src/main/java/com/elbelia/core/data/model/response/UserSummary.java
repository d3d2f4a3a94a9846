/*
 * A compact user record from JSON: an id, username, display name, avatar, phone, two flags, a
 * title and an integer reputation.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSummary {

    /**
     * Filled from either "id" or "userid", and Gson writes it back under "id".
     */
    @Expose
    @SerializedName(value = "id", alternate = "userid")
    private String userId;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    /**
     * Accepts "avatar" or "profilepicture", so payloads using either key fill the same field.
     */
    @Expose
    @SerializedName(value = "avatar", alternate = "profilepicture")
    private String avatar;

    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * Both flags default to false when their "is_" keys are missing.
     */
    @Expose
    @SerializedName("is_vsl")
    private boolean vsl;

    @Expose
    @SerializedName("is_donatur")
    private boolean donatur;

    @Expose
    @SerializedName("usertitle")
    private String userTitle;

    /**
     * A primitive int, so an absent key gives 0.
     */
    @Expose
    @SerializedName("reputation")
    private int reputation;

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public boolean isDonatur() {
        return donatur;
    }

    public boolean isVsl() {
        return vsl;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public int getReputation() {
        return reputation;
    }
}
