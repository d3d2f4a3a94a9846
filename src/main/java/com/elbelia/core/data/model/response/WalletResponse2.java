/*
 * Holds the wallet id, the current balance, its date and the list of AccountTransaction entries as
 * read from JSON.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model for get account wallet response from server.
 *
 */
public class WalletResponse2 {
    @Expose
    @SerializedName("balance")
    private long balance;
    /**
     * Null when the key is absent; getTransactions returns this same list, not a copy, so changes
     * made by callers show up here.
     */
    @Expose
    @SerializedName("transactions")
    private List<AccountTransaction> transactions;
    @Expose
    @SerializedName("wallet_id")
    private String walletId;
    @Expose
    @SerializedName("date")
    private long date;

    public long getBalance() {
        return balance;
    }

    public List<AccountTransaction> getTransactions() {
        return transactions;
    }

    public String getWalletId() {
        return walletId;
    }

    /** The time (seconds) the balance is given for. */
    public long getDate() {
        return date;
    }
}
