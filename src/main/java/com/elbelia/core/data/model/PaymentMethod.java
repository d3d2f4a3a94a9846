/*
 * Holds a payment method's id, name and image, fixed at build time through Builder, plus a remark
 * that is the only field that can be set afterwards. The type checks compare id with the literals
 * "1" and "4", and both verification predicates derive from isTypeOne. All four fields go through
 * the Parcel, so a remark set before parceling survives.
 */
package com.elbelia.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ObjectUtils;

/**
 * How an invoice is paid: the method's id (its type, "1" to "4"), name and image, and a remark
 * that only type-four methods carry. Built through Builder.
 */
public class PaymentMethod implements Parcelable {

    private final String id;
    private final String name;
    private final Image image;
    private String remark;

    /**
     * remark is not part of the builder, so every built method starts with a null remark until
     * setRemark is called.
     */
    private PaymentMethod(Builder builder) {
        id = builder.id;
        name = builder.name;
        image = builder.image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Image getImage() {
        return image;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Calling equals on the literal keeps a null id from throwing; a null id is simply not type
     * one.
     */
    public boolean isTypeOne() {
        return "1".equals(id);
    }

    public boolean isTypeFour() {
        return "4".equals(id);
    }

    /**
     * Type-one methods are verified automatically, so they carry no transfer code.
     */
    public boolean isAutoVerified() {
        return isTypeOne();
    }

    /**
     * A method that is not verified automatically waits for the buyer to confirm the payment.
     */
    public boolean isConfirmationRequired() {
        // The exact inverse of isAutoVerified: id "1" gives false, while "2", "4" or a null id
        // give true.
        return !isTypeOne();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaymentMethod that = (PaymentMethod) o;
        return ObjectUtils.safeEquals(id, that.id) && ObjectUtils.safeEquals(name, that.name)
                && ObjectUtils.safeEquals(image, that.image) && ObjectUtils.safeEquals(remark, that.remark);
    }

    @Override
    public int hashCode() {
        // Only id and name are hashed, a subset of what equals compares, so changing remark
        // through setRemark alters equality but never the hash.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(image, flags);
        dest.writeString(remark);
    }

    protected PaymentMethod(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Reads image with Image's class loader, matching the writeParcelable in writeToParcel,
        // and reads remark last, as it was written.
        image = in.readParcelable(Image.class.getClassLoader());
        remark = in.readString();
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel source) {
            return new PaymentMethod(source);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    public static class Builder {
        private final String id;
        private final String name;
        private Image image;

        public Builder(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public PaymentMethod build() {
            return new PaymentMethod(this);
        }

        public Builder setImage(Image image) {
            this.image = image;
            return this;
        }
    }
}
