/*
 * Adds one long value to the BaseResponse fields; a missing key leaves it 0.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueResponse extends BaseResponse {
    @Expose
    @SerializedName("value")
    private long value;

    public long getValue() {
        return value;
    }
}
