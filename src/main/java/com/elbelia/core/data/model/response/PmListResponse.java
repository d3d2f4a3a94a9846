/*
 * Extends PaginationResponse with a list of PrivateMessage under "pm" and a long unread total.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PmListResponse extends PaginationResponse {

    @Expose
    @SerializedName("pm")
    private List<PrivateMessage> pm;

    /**
     * A primitive long, so an absent "total_unread" reads as 0.
     */
    @Expose
    @SerializedName("total_unread")
    private long totalUnread;

    public List<PrivateMessage> getPm() {
        return pm;
    }

    public long getTotalUnread() {
        return totalUnread;
    }
}
