/*
 * Describes one badge a user holds: an event name, an image URL, a received date stored as a long,
 * and a duration string.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBadge2 {

    @Expose
    @SerializedName("event_name")
    private String eventName;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * A primitive long, so an absent "received_date" reads as 0.
     */
    @Expose
    @SerializedName("received_date")
    private long receivedDate;

    /**
     * Kept as a string, and no parsing into a time unit happens here.
     */
    @Expose
    @SerializedName("duration")
    private String duration;

    public String getDuration() {
        return duration;
    }

    public String getEventName() {
        return eventName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getReceivedDate() {
        return receivedDate;
    }
}
