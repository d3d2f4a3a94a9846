/*
 * Carries a negotiation list filter made of status, role, keyword and a filtered flag, and can be
 * passed through a Parcel between Android components. It is built either from a selected key/value
 * Item, which sets only status and the flag, or through Builder, which can set any field. Writing
 * to and reading from a Parcel use the same field order.
 */
package com.elbelia.fjb.features.nego.list;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.core.data.model.viewmodel.Item;
import com.elbelia.core.enums.OrderStatus;

public class NegoFilterVM implements Parcelable {

    private String keyword;

    private boolean filtered;
    private NegoListType role;
    private NegoListFilter status;

    /**
     * The key "all" in exact case maps to NegoListFilter.ALL; any other key is lowercased and
     * mapped through OrderStatus and then NegoListFilter, so "ALL" goes through OrderStatus as
     * "all". Keyword and role stay null on this path, and a null key throws.
     */
    public NegoFilterVM(Item keyValue, boolean filtered) {
        if (keyValue.getKey().equals("all")) {
            this.status = NegoListFilter.ALL;
        } else {
            this.status = NegoListFilter.getInstance(OrderStatus.getInstance(keyValue.getKey().toLowerCase()));
        }

        this.filtered = filtered;
    }

    /* accessor */

    public String getKeyword() {
        return keyword;
    }

    public NegoListFilter getStatus() {
        return status;
    }

    public NegoListType getRole() {
        return role;
    }

    public boolean isFiltered() {
        return filtered;
    }

    /* parcelable */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads status, role, keyword and filtered in exactly this order;
        // changing one side alone would put values into the wrong fields.
        dest.writeSerializable(this.status);
        dest.writeSerializable(this.role);
        dest.writeString(this.keyword);
        // The flag travels as a byte, 1 for true and 0 for false, and is read back as true for any
        // non-zero value.
        dest.writeByte(this.filtered ? (byte) 1 : (byte) 0);
    }

    protected NegoFilterVM(Parcel in) {
        this.status = (NegoListFilter) in.readSerializable();
        this.role = (NegoListType) in.readSerializable();
        this.keyword = in.readString();
        this.filtered = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NegoFilterVM> CREATOR = new Parcelable.Creator<NegoFilterVM>() {
        @Override
        public NegoFilterVM createFromParcel(Parcel source) {
            return new NegoFilterVM(source);
        }

        @Override
        public NegoFilterVM[] newArray(int size) {
            return new NegoFilterVM[size];
        }
    };

    /* builder */

    public static final class Builder {

        private String keyword;

        private boolean filtered;
        private NegoListType role;
        private NegoListFilter status;

        public Builder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder setStatus(NegoListFilter status) {
            this.status = status;
            return this;
        }

        public Builder setRole(NegoListType role) {
            this.role = role;
            return this;
        }

        public Builder setFiltered(boolean filtered) {
            this.filtered = filtered;
            return this;
        }

        public NegoFilterVM build() {
            return new NegoFilterVM(this);
        }
    }

    /**
     * Copies whatever was set on the builder; fields never set stay null, and filtered stays
     * false.
     */
    private NegoFilterVM(Builder builder) {
        status = builder.status;
        keyword = builder.keyword;
        role = builder.role;
        filtered = builder.filtered;
    }
}
