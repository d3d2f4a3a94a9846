/*
 * Carries the login result as read from JSON: user identity, a token key and secret, an expiry
 * number, a group, contact details with their status codes, and a creator flag, all exposed only
 * through getters.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {
    @SerializedName("username")
    private String username;
    @SerializedName("userid")
    private String userId;
    @SerializedName("token_key")
    private String tokenKey;
    @SerializedName("token_secret")
    private String tokenSecret;
    /**
     * expired is a primitive int, so an absent key and an explicit 0 look the same.
     */
    @SerializedName("expired")
    private int expired;
    @SerializedName("usergroupid")
    private String userGroupId;
    /**
     * The status fields use Integer and creator uses Boolean, so a missing key reads as null
     * rather than 0 or false; callers must check before unboxing.
     */
    @SerializedName("email_status")
    private Integer emailStatus;
    @SerializedName("email")
    private String email;
    @SerializedName("phone_status")
    private Integer phoneStatus;
    @SerializedName("phone")
    private String phone;
    @SerializedName("creator")
    private Boolean creator;

    public String getEmail() {
        return email;
    }

    public Integer getEmailStatus() {
        return emailStatus;
    }

    public int getExpired() {
        return expired;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPhoneStatus() {
        return phoneStatus;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public String getTokenSecret() {
        return tokenSecret;
    }

    public String getUserGroupId() {
        return userGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public Boolean getCreator() {
        return creator;
    }

    public static class AuthExtra {
    }
}
