/*
 * Extends ValueRange with a divisor read from "divisible_by" and an int array of excluded forum
 * ids.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExcludedForumsFilter extends ValueRange {

    @Expose
    @SerializedName("divisible_by")
    private long divisibleBy;

    /**
     * Null when the key is absent, and the getter returns this array itself rather than a copy.
     */
    @Expose
    @SerializedName("excluded_forum_id")
    private int[] excludedForumIds;

    public long getDivisibleBy() {
        return divisibleBy;
    }

    public int[] getExcludedForumIds() {
        return excludedForumIds;
    }
}
