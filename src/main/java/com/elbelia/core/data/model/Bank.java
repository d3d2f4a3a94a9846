/*
 * Describes a bank with id, name and logo, which can also be passed through a Parcel. The public
 * constructor sets only id and name and leaves logo null. In this class, logo is assigned only
 * when a Bank is read back from a Parcel.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * Contains information about an available bank.
 */

public class Bank implements Parcelable {

    /**
     * name holds the bank's id and code its name, as getId and getName return them. The field
     * names stay: they are the keys of the JSON stored for bank accounts.
     */
    private String name;
    private String code;
    private Image logo;

    /**
     * Here the id argument goes into the name field and the name argument into code.
     */
    public Bank(String id, String name) {
        this.name = id;
        this.code = name;
    }

    public String getId() {
        return name;
    }

    public String getName() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test lets a subclass instance equal a Bank with the same name, code and
        // logo. Address is stricter, since it compares getClass.
        if (!(o instanceof Bank)) return false;

        Bank bank = (Bank) o;

        if (!ObjectUtils.safeEquals(name, bank.name)) return false;
        if (!ObjectUtils.safeEquals(code, bank.code)) return false;
        return ObjectUtils.safeEquals(logo, bank.logo);

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, with null counting as 0, so equal
        // banks get equal hashes.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (logo != null ? logo.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (name, code, logo) must match the reads in Bank(Parcel).
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeParcelable(this.logo, flags);
    }

    protected Bank(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.logo = in.readParcelable(Image.class.getClassLoader());
    }

    /**
     * The static factory Android uses to rebuild Bank objects and Bank arrays from a Parcel.
     */
    public static final Creator<Bank> CREATOR = new Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel source) {
            return new Bank(source);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };
}
