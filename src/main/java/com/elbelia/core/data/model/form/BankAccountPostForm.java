/*
 * Carries the bank id, account name, account number and password for adding a bank account. It is
 * built through a fluent builder and passed between Android components as a Parcelable. The fields
 * are fixed once built and exposed through getters only. BankAccountOtpPostForm reuses both the
 * builder and the parcel layout, appending its OTP. equals and hashCode compare and combine all
 * four strings.
 */
package com.elbelia.core.data.model.form;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Add bank account
 */
public class BankAccountPostForm implements Parcelable {
    private String bankId;
    private String accountName;
    private String accountNumber;
    private String password;

    /**
     * Each with-method returns this builder typed as the base class. On the OTP subclass builder,
     * chained calls therefore yield this type, so withOtp must be called before them. build takes
     * the values as set, leaving any unset field null.
     */
    public static class BankAccountPostFormBuilder {
        private String bankId;
        private String accountName;
        private String accountNumber;
        private String password;

        public BankAccountPostFormBuilder withBankId(String bankId) {
            this.bankId = bankId;
            return this;
        }

        public BankAccountPostFormBuilder withAccountName(String accountName) {
            this.accountName = accountName;
            return this;
        }

        public BankAccountPostFormBuilder withAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return this;
        }

        public BankAccountPostFormBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        public BankAccountPostForm build() {
            return new BankAccountPostForm(this);
        }
    }

    protected BankAccountPostForm(BankAccountPostFormBuilder builder) {
        bankId = builder.bankId;
        accountName = builder.accountName;
        accountNumber = builder.accountNumber;
        password = builder.password;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankId() {
        return bankId;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BankAccountPostForm that = (BankAccountPostForm) o;

        // Calls equals on this form's own fields, so these comparisons need this form's four
        // fields to be non-null; the other form's fields may be null.
        if (!bankId.equals(that.bankId)) return false;
        if (!accountName.equals(that.accountName)) return false;
        if (!accountNumber.equals(that.accountNumber)) return false;
        return password.equals(that.password);
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes with the usual multiplier of 31, so two forms that are
        // equal under equals get the same hash. As in equals, every field must be non-null here.
        int result = bankId.hashCode();
        result = 31 * result + accountName.hashCode();
        result = 31 * result + accountNumber.hashCode();
        result = 31 * result + password.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order bankId, accountName, accountNumber, password must match the Parcel constructor.
        // BankAccountOtpPostForm appends its OTP after these.
        dest.writeString(getBankId());
        dest.writeString(getAccountName());
        dest.writeString(getAccountNumber());
        dest.writeString(getPassword());
    }

    /**
     * CREATOR goes through this constructor. BankAccountOtpPostForm calls it first, so the
     * parent's four strings are consumed before its OTP.
     */
    protected BankAccountPostForm(Parcel in) {
        this.bankId = in.readString();
        this.accountName = in.readString();
        this.accountNumber = in.readString();
        this.password = in.readString();
    }

    public static final Creator<BankAccountPostForm> CREATOR = new Creator<BankAccountPostForm>() {
        @Override
        public BankAccountPostForm createFromParcel(Parcel source) {
            return new BankAccountPostForm(source);
        }

        @Override
        public BankAccountPostForm[] newArray(int size) {
            return new BankAccountPostForm[size];
        }
    };
}
