/*
 * Wraps one cost as a long under the key cost; it is 0 when absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CostResponse {
    @Expose
    @SerializedName("cost")
    private long cost;

    public long getCost() {
        return cost;
    }
}
