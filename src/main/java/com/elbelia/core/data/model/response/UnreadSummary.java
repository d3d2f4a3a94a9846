/*
 * Holds an id and a name with unread and read counts as Gson reads them; both counts default to 0
 * when their keys are missing.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnreadSummary {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Unread and read are stored as separate values, and no total is computed here.
     */
    @Expose
    @SerializedName("unread_count")
    private int unreadCount;

    @Expose
    @SerializedName("read_count")
    private int readCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
