/*
 * Holds one recipient entry of a private message as Gson reads it: the ids and names of both the
 * user and the recipient, a profile picture, titles, a post count and reputation details. Each
 * getter returns its stored field as it is. Missing string keys leave null, and missing numeric or
 * boolean keys leave 0 or false.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageRecipient {

    @Expose
    @SerializedName("userid")
    private String userId;

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("recipient_userid")
    private String recipientUserId;

    @Expose
    @SerializedName("recipient_username")
    private String recipientUsername;

    @Expose
    @SerializedName("profilepicture")
    private String profilePicture;

    @Expose
    @SerializedName("usertitle")
    private String userTitle;

    /**
     * A long, so post counts above the int range still fit.
     */
    @Expose
    @SerializedName("number_of_post")
    private long numberOfPosts;

    /**
     * Kept as the integer sent and returned raw by getEnableReputation, not turned into a boolean
     * the way ListingItem turns its free-shipping integer into one.
     */
    @Expose
    @SerializedName("enable_reputation")
    private int enableReputation;

    @Expose
    @SerializedName("reputation")
    private int reputation;

    @Expose
    @SerializedName("reputation_title")
    private String reputationTitle;

    /**
     * Read from the JSON boolean "is_donatur" and exposed through isDonatur; false when the key is
     * absent.
     */
    @Expose
    @SerializedName("is_donatur")
    private boolean donatur;

    /**
     * A separate integer from reputation; nothing here links the two.
     */
    @Expose
    @SerializedName("reputation_box")
    private int reputationBox;

    public int getEnableReputation() {
        return enableReputation;
    }

    public long getNumberOfPosts() {
        return numberOfPosts;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getRecipientUserId() {
        return recipientUserId;
    }

    public String getRecipientUsername() {
        return recipientUsername;
    }

    public int getReputation() {
        return reputation;
    }

    public int getReputationBox() {
        return reputationBox;
    }

    public String getReputationTitle() {
        return reputationTitle;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public String getUsername() {
        return username;
    }

    public boolean isDonatur() {
        return donatur;
    }
}
