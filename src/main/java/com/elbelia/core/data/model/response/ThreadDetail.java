/*
 * Full view of one thread: id, long date, message, int type, status, complaint and preference
 * labels, attached resources, an order invoice and its discussion messages.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThreadDetail {
    @SerializedName("id")
    private String id;
    @SerializedName("date")
    private long date;
    @SerializedName("message")
    private String message;
    /**
     * type is a primitive int, so a missing key reads as 0.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("status")
    private IdLabel status;
    @SerializedName("complaint")
    private IdLabel complaint;
    @SerializedName("resources")
    private ResourcesResponse resources;
    /**
     * Read from its own key rather than counted from discussion, so it need not match that list's
     * size.
     */
    @SerializedName("total_discussion")
    private int totalDiscussion;
    /**
     * Null when the key is absent; check before iterating.
     */
    @SerializedName("discussion")
    private List<Message> discussion;
    @SerializedName("invoice")
    private Order invoice;
    @SerializedName("preference")
    private IdLabel preference;

    public IdLabel getPreference() {
        return preference;
    }

    public IdLabel getComplaint() {
        return complaint;
    }

    public long getDate() {
        return date;
    }

    public List<Message> getDiscussion() {
        return discussion;
    }

    public String getId() {
        return id;
    }

    public Order getInvoice() {
        return invoice;
    }

    public String getMessage() {
        return message;
    }

    public ResourcesResponse getResources() {
        return resources;
    }

    public IdLabel getStatus() {
        return status;
    }

    public int getTotalDiscussion() {
        return totalDiscussion;
    }

    public int getType() {
        return type;
    }
}
