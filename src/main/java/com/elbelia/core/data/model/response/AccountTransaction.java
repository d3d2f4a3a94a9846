/*
 * Maps one wallet transaction from JSON into read-only fields: amount, balance and date as longs,
 * and id, refInvoiceId, subject and type as strings. WalletResponse2 keeps a list of these.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountTransaction {
    @Expose
    @SerializedName("amount")
    private long amount;
    @Expose
    @SerializedName("balance")
    private long balance;
    @Expose
    @SerializedName("date")
    private long date;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Stays null whenever the JSON lacks ref_invoice_id, so callers must check it before use.
     */
    @Expose
    @SerializedName("ref_invoice_id")
    private String refInvoiceId;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("type")
    private String type;

    public long getAmount() {
        return amount;
    }

    public long getBalance() {
        return balance;
    }

    public long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getRefInvoiceId() {
        return refInvoiceId;
    }

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }
}
