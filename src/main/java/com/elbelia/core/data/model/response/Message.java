/*
 * One message in a discussion: id, a long date, an int role, text, a sender summary and attached
 * picture URLs; ThreadDetail keeps a list of these. Absent numbers read as 0, absent objects as
 * null.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

public class Message {
    @SerializedName("id")
    private String id;
    @SerializedName("date")
    private long date;
    @SerializedName("role")
    private int role;
    @SerializedName("message")
    private String message;
    @SerializedName("sender")
    private UserSummary sender;
    @SerializedName("resources")
    private PictureUrls resources;

    public long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public PictureUrls getResources() {
        return resources;
    }

    public int getRole() {
        return role;
    }

    public UserSummary getSender() {
        return sender;
    }
}
