/*
 * Holds one balance reading from JSON, a date and a balance, both longs that stay 0 when their
 * keys are absent.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountBalance {
    @Expose
    @SerializedName("date")
    private long date;
    @Expose
    @SerializedName("balance")
    private long balance;

    public long getBalance() {
        return balance;
    }

    public long getDate() {
        return date;
    }
}
