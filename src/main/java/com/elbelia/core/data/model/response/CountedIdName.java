/*
 * Adds a long count to IdNamePair, so id and name keep their alternate JSON keys.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountedIdName extends IdNamePair {
    @SerializedName("count")
    @Expose
    private long count;

    public long getCount() {
        return count;
    }
}
