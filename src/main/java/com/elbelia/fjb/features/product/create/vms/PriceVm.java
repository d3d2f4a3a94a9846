/*
 * Keeps a product's original price, a discount percentage, and a flag saying whether the discount
 * applies, and passes them between Android components as a Parcel. getDiscountedPrice derives the
 * price after the cut. Values come from the Builder, from setters, or from a Parcel.
 */
package com.elbelia.fjb.features.product.create.vms;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * View model untuk menyimpan harga produk dari UI
 */

public class PriceVm implements Parcelable {
    /**
     * The discounted flag is kept apart from discount. getDiscountedPrice applies discount
     * whatever this flag holds, and it is toPostForm in CreateProductVM that checks the flag.
     */
    private boolean discounted;
    private float discount;
    private long originalPrice;

    public PriceVm() {
    }

    private PriceVm(Builder builder) {
        discount = builder.discount;
        discounted = builder.discounted;
        originalPrice = builder.originalPrice;
    }

    /**
     * Reads discount, then the flag byte, then originalPrice, the same order writeToParcel uses.
     * Swapping either side misreads the float and the long.
     */
    protected PriceVm(Parcel in) {
        discount = in.readFloat();
        discounted = in.readByte() != 0;
        originalPrice = in.readLong();
    }

    public float getDiscount() {
        return discount;
    }

    /**
     * The cut is computed in double and the cast drops any fraction. For example, originalPrice
     * 150000 with discount 10 gives 150000 - 15000 = 135000. With 99999 and 15 it gives 99999 -
     * 14999.85 = 84999.15, which is returned as 84999.
     */
    public long getDiscountedPrice() {
        return (long) (originalPrice - (originalPrice * (double) discount / 100));
    }

    public long getOriginalPrice() {
        return originalPrice;
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public void setDiscounted(boolean discounted) {
        this.discounted = discounted;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setOriginalPrice(long originalPrice) {
        this.originalPrice = originalPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(discount);
        parcel.writeByte(discounted ? (byte) 1 : (byte) 0);
        parcel.writeLong(originalPrice);
    }

    public static final Creator<PriceVm> CREATOR = new Creator<PriceVm>() {
        @Override
        public PriceVm createFromParcel(Parcel in) {
            return new PriceVm(in);
        }

        @Override
        public PriceVm[] newArray(int size) {
            return new PriceVm[size];
        }
    };

    /**
     * Unset builder fields stay at 0 and false, so a price built with only originalPrice carries
     * no discount.
     */
    public static final class Builder {
        private boolean discounted;
        private float discount;
        private long originalPrice;

        public PriceVm build() {
            return new PriceVm(this);
        }

        public Builder withDiscounted(boolean discounted) {
            this.discounted = discounted;
            return this;
        }

        public Builder withDiscount(float discount) {
            this.discount = discount;
            return this;
        }

        public Builder withOriginalPrice(long originalPrice) {
            this.originalPrice = originalPrice;
            return this;
        }
    }
}
