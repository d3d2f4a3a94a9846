/*
 * Carries a complaint's display details and the chosen response between screens and into the
 * request. It is built with Builder and passed as a Parcelable through intent extras and fragment
 * arguments. The fragment then sets reasonId and message on it, and buildRequest turns those two
 * into the KeyValue the presenter sends.
 */
package com.elbelia.fjb.features.complaint.respond;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.KeyValue;

public class ComplaintRespondVm implements Parcelable {
    private String username;
    private String imageUrl;
    private String title;
    private String invoiceId;
    private int quantity;
    private String message;
    private String reasonId;
    private String complaintId;
    private boolean isRefund;

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Any change to one method
     * has to be mirrored in the other, or the values land in the wrong fields.
     */
    protected ComplaintRespondVm(Parcel in) {
        username = in.readString();
        imageUrl = in.readString();
        title = in.readString();
        invoiceId = in.readString();
        quantity = in.readInt();
        message = in.readString();
        reasonId = in.readString();
        complaintId = in.readString();
        // The boolean travels as a byte. 1 reads as true, and any other value reads as false.
        isRefund = in.readByte() == 1;
    }

    public static final Creator<ComplaintRespondVm> CREATOR = new Creator<ComplaintRespondVm>() {
        @Override
        public ComplaintRespondVm createFromParcel(Parcel in) {
            return new ComplaintRespondVm(in);
        }

        @Override
        public ComplaintRespondVm[] newArray(int size) {
            return new ComplaintRespondVm[size];
        }
    };

    /**
     * The reason id becomes the key and the message the value. For example, reason "999" with text
     * "late" gives key "999" and value "late", while any other reason carries whatever message the
     * vm held, null if none was set.
     */
    public KeyValue buildRequest() {
        return new KeyValue.KeyValueBuilder()
                .setKey(this.reasonId)
                .setValue(this.message)
                .build();
    }

    public String getComplaintId() {
        return complaintId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRefund() {
        return isRefund;
    }

    public String getUsername() {
        return username;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(invoiceId);
        dest.writeInt(quantity);
        dest.writeString(message);
        dest.writeString(reasonId);
        dest.writeString(complaintId);
        // Written last, as 1 or 0, to match the final read in the Parcel constructor.
        dest.writeByte((byte) (isRefund ? 1 : 0));
    }

    /**
     * Copies every builder field. message and reasonId have no builder setters, so here they keep
     * the builder's defaults, null.
     */
    protected ComplaintRespondVm(Builder builder) {
        this.username = builder.username;
        this.imageUrl = builder.imageUrl;
        this.title = builder.title;
        this.invoiceId = builder.invoiceId;
        this.quantity = builder.quantity;
        this.message = builder.message;
        this.reasonId = builder.reasonId;
        this.complaintId = builder.complaintId;
        this.isRefund = builder.isRefund;
    }

    /**
     * Unset fields stay null, 0 or false. There is no validation, so a vm can be built without a
     * complaint id or invoice id.
     */
    public static class Builder {
        private String username;
        private String imageUrl;
        private String title;
        private String invoiceId;
        private int quantity;
        private String message;
        private String reasonId;
        private String complaintId;
        private boolean isRefund;

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
            return this;
        }

        public Builder setQuantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder setRefund(boolean refund) {
            isRefund = refund;
            return this;
        }

        public Builder setComplaintId(String complaintId) {
            this.complaintId = complaintId;
            return this;
        }

        public ComplaintRespondVm build() {
            return new ComplaintRespondVm(this);
        }
    }
}
