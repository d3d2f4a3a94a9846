/*
 * Holds a required flag with min and max long bounds read by Gson; absent keys leave false and 0,
 * and min is not checked against max.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueRange {

    @Expose
    @SerializedName("required")
    private boolean required;

    @Expose
    @SerializedName("min")
    private long min;

    @Expose
    @SerializedName("max")
    private long max;

    public long getMax() {
        return max;
    }

    public long getMin() {
        return min;
    }

    public boolean isRequired() {
        return required;
    }
}
