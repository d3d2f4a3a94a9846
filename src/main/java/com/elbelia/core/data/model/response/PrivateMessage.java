/*
 * Holds one private message as Gson reads it: the message id, the sender's id and name, a list of
 * recipients, a subject, a flag and a date, plus the sender's profile picture, title, post count,
 * display name and reputation details. The body comes in two string fields, message and decoded,
 * and both are kept as sent. Each recipient is a MessageRecipient that repeats the same profile
 * and reputation keys.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivateMessage {

    @Expose
    @SerializedName("pm_id")
    private String pmId;

    @Expose
    @SerializedName("sender_userid")
    private String senderUserId;

    @Expose
    @SerializedName("sender_username")
    private String senderUsername;

    /**
     * Null when "recipients" is missing and empty when it is an empty array, so these two cases
     * can be told apart.
     */
    @Expose
    @SerializedName("recipients")
    private List<MessageRecipient> recipients;

    @Expose
    @SerializedName("subject")
    private String subject;

    /**
     * A free-form string, not an enum, so any value sent is stored.
     */
    @Expose
    @SerializedName("flag")
    private String flag;

    /**
     * A long with no unit fixed here; 0 when absent.
     */
    @Expose
    @SerializedName("date")
    private long date;

    @Expose
    @SerializedName("profilepicture")
    private String profilePicture;

    @Expose
    @SerializedName("usertitle")
    private String userTitle;

    /**
     * A long, so post counts beyond the int range fit.
     */
    @Expose
    @SerializedName("number_of_post")
    private long numberOfPosts;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    /**
     * An integer switch returned as sent, just like the field of the same key in MessageRecipient.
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

    @Expose
    @SerializedName("is_donatur")
    private boolean donatur;

    @Expose
    @SerializedName("reputation_box")
    private int reputationBox;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * A string kept beside message; nothing here derives one of them from the other.
     */
    @Expose
    @SerializedName("decoded")
    private String decoded;

    public long getDate() {
        return date;
    }

    public String getDecoded() {
        return decoded;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getEnableReputation() {
        return enableReputation;
    }

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }

    public long getNumberOfPosts() {
        return numberOfPosts;
    }

    public String getPmId() {
        return pmId;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public List<MessageRecipient> getRecipients() {
        return recipients;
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

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getSenderUsername() {
        return senderUsername;
    }

    public String getSubject() {
        return subject;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public boolean isDonatur() {
        return donatur;
    }
}
