/*
 * Records one tracking step with a time, a status, a description and a location, all plain
 * strings. The description and location getters are marked @Nullable, while time and status are
 * not.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class TrackingEvent {
    /**
     * The raw string sent, not parsed into a date or time.
     */
    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("status")
    private String status;

    public String getTime() {
        return time;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getLocation() {
        return location;
    }

    public String getStatus() {
        return status;
    }
}
