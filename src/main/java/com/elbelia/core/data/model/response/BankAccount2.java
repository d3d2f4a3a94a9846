/*
 * Maps one bank account record from the JSON keys id, bank, name and account; bank is a nested
 * object parsed as an IdNamePair, so its id may also arrive under type or label and its name under
 * value.
 */
package com.elbelia.core.data.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccount2 {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("bank")
    @Expose
    private IdNamePair bank;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("account")
    @Expose
    private String account;

    /**
     * @return
     * The accountNumber
     */
    public String getId() {
        return account;
    }

    /**
     * @return
     * The bank
     */
    public IdNamePair getBank() {
        return bank;
    }

    /**
     * @return
     * The id
     */
    public String getAccount() {
        return id;
    }

    /**
     * @return
     * The name
     */
    public String getName() {
        return name;
    }
}
