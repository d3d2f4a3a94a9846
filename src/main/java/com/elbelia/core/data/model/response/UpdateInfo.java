/*
 * Pairs a type string with a last-update value stored as a long, which stays 0 when "last_update"
 * is absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateInfo {
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("last_update")
    private long lastUpdate;

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getType() {
        return type;
    }
}
