/*
 * Extends ImageOption with a range label and a transaction count; Gson also fills the fields
 * inherited from ImageOption.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseSpeed extends ImageOption {
    @Expose
    @SerializedName("range")
    private String range;

    @Expose
    @SerializedName("transaction_count")
    private int transactionCount;

    public String getRange() {
        return range;
    }

    public int getTransactionCount() {
        return transactionCount;
    }
}
