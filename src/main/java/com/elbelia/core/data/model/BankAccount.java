/*
 * Value holding a bank account's four fields in final fields, compared field by field and passed
 * between Android components as a Parcelable. The bank is written as a nested Parcelable, so Bank
 * must be Parcelable; the other three fields are plain strings. The parcel constructor and CREATOR
 * rebuild an account by reading the fields in the exact order writeToParcel writes them.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * A bank account of the user: its id, the bank, the account holder's name and the account
 * number.
 */
public class BankAccount implements Parcelable {

    private final String id;
    private final Bank bank;
    private final String accountHolder;
    private final String accountNumber;

    public BankAccount(String id, Bank bank, String accountHolder, String accountNumber) {
        this.id = id;
        this.bank = bank;
        this.accountHolder = accountHolder;
        this.accountNumber = accountNumber;
    }

    public String getId() {
        return id;
    }

    public Bank getBank() {
        return bank;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    /**
     * The name the account is held under.
     */
    public String getAccountName() {
        // Returns the same field as getAccountHolder, so the two getters always agree.
        return accountHolder;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BankAccount that = (BankAccount) o;
        // All four fields take part through ObjectUtils.safeEquals, and hashCode mixes the same
        // four, so a field added to one must be added to the other.
        return ObjectUtils.safeEquals(id, that.id) && ObjectUtils.safeEquals(bank, that.bank)
                && ObjectUtils.safeEquals(accountHolder, that.accountHolder)
                && ObjectUtils.safeEquals(accountNumber, that.accountNumber);
    }

    @Override
    public int hashCode() {
        // Each null field adds 0; for example, an account with all four fields null hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (bank != null ? bank.hashCode() : 0);
        result = 31 * result + (accountHolder != null ? accountHolder.hashCode() : 0);
        result = 31 * result + (accountNumber != null ? accountNumber.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // Bank goes in as a nested parcelable and is read back with Bank's class loader; the four
        // writes must stay in the order the parcel constructor reads them.
        dest.writeParcelable(bank, flags);
        dest.writeString(accountHolder);
        dest.writeString(accountNumber);
    }

    protected BankAccount(Parcel in) {
        id = in.readString();
        bank = in.readParcelable(Bank.class.getClassLoader());
        accountHolder = in.readString();
        accountNumber = in.readString();
    }

    public static final Creator<BankAccount> CREATOR = new Creator<BankAccount>() {
        @Override
        public BankAccount createFromParcel(Parcel source) {
            return new BankAccount(source);
        }

        @Override
        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };
}
