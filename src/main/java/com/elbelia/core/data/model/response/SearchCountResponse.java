/*
 * Pagination whose total comes from a separate key, so the inherited total or total_post value is
 * parsed but never returned by getTotal.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCountResponse extends PaginationResponse {
    @SerializedName(value = "numFound", alternate = {"total_found"})
    @Expose
    private long numFound;

    @Override
    public long getTotal() {
        // The total is taken from numFound / total_found
        return numFound;
    }
}
