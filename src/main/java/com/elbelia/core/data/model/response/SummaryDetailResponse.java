/*
 * Pairs one SellerStats summary with a list of SellerStats details; either stays null when its key
 * is missing from the JSON.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SummaryDetailResponse {
    @SerializedName("summary")
    @Expose
    private SellerStats summary;
    @SerializedName("detail")
    @Expose
    private List<SellerStats> detail;

    public List<SellerStats> getDetail() {
        return detail;
    }

    public SellerStats getSummary() {
        return summary;
    }
}
