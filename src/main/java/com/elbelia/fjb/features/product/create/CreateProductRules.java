/*
 * Holds the settings that constrain the create-product form (category, condition, price, discount
 * price, picture upload and a general lapak setting) and lets them pass between Android components
 * as a Parcelable. Instances come from the Builder or from a Parcel, and the public setters keep
 * them mutable afterwards. writeToParcel and the Parcel constructor must handle the six fields in
 * the same order, because the Parcel stores no field names.
 */
package com.elbelia.fjb.features.product.create;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.UploadPicturesSetting;

public class CreateProductRules implements Parcelable {

    private LapakSetting categoryLapak;
    private LapakSetting conditionLapak;
    private PriceSetting priceSetting;
    private PriceSetting discountPriceSetting;
    private UploadPicturesSetting uploadPicturesSetting;
    private LapakSetting lapakSetting;

    /**
     * Private, so only the Builder constructs from scratch. Any setting the builder was not given
     * stays null.
     */
    private CreateProductRules(Builder builder) {
        categoryLapak = builder.categoryLapak;
        conditionLapak = builder.conditionLapak;
        priceSetting = builder.priceSetting;
        discountPriceSetting = builder.discountPriceSetting;
        uploadPicturesSetting = builder.uploadPicturesSetting;
        lapakSetting = builder.lapakSetting;
    }

    public LapakSetting getLapakSetting() {
        return lapakSetting;
    }

    public PriceSetting getDiscountPriceSetting() {
        return discountPriceSetting;
    }

    public PriceSetting getPriceSetting() {
        return priceSetting;
    }

    public LapakSetting getConditionLapak() {
        return conditionLapak;
    }

    public LapakSetting getCategoryLapak() {
        return categoryLapak;
    }

    public UploadPicturesSetting getUploadPicturesSetting() {
        return uploadPicturesSetting;
    }

    public void setLapakSetting(LapakSetting lapakSetting) {
        this.lapakSetting = lapakSetting;
    }

    public void setDiscountPriceSetting(PriceSetting discountPriceSetting) {
        this.discountPriceSetting = discountPriceSetting;
    }

    public void setPriceSetting(PriceSetting priceSetting) {
        this.priceSetting = priceSetting;
    }

    public void setConditionLapak(LapakSetting conditionLapak) {
        this.conditionLapak = conditionLapak;
    }

    public void setCategoryLapak(LapakSetting categoryLapak) {
        this.categoryLapak = categoryLapak;
    }

    public void setUploadPicturesSetting(UploadPicturesSetting uploadPicturesSetting) {
        this.uploadPicturesSetting = uploadPicturesSetting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is lapakSetting, category, condition, price, discount price, upload
        // pictures, and the Parcel constructor reads them back in exactly this order. A null field
        // is written as null and read back as null.
        dest.writeParcelable(this.lapakSetting, flags);
        dest.writeParcelable(this.categoryLapak, flags);
        dest.writeParcelable(this.conditionLapak, flags);
        dest.writeParcelable(this.priceSetting, flags);
        dest.writeParcelable(this.discountPriceSetting, flags);
        dest.writeParcelable(this.uploadPicturesSetting, flags);
    }

    protected CreateProductRules(Parcel in) {
        // Each read uses the class loader of the field's declared type so the right Parcelable
        // class can be found.
        this.lapakSetting = in.readParcelable(LapakSetting.class.getClassLoader());
        this.categoryLapak = in.readParcelable(LapakSetting.class.getClassLoader());
        this.conditionLapak = in.readParcelable(LapakSetting.class.getClassLoader());
        this.priceSetting = in.readParcelable(PriceSetting.class.getClassLoader());
        this.discountPriceSetting = in.readParcelable(PriceSetting.class.getClassLoader());
        this.uploadPicturesSetting = in.readParcelable(UploadPicturesSetting.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CreateProductRules> CREATOR = new Parcelable.Creator<CreateProductRules>() {
        @Override
        public CreateProductRules createFromParcel(Parcel source) {
            return new CreateProductRules(source);
        }

        @Override
        public CreateProductRules[] newArray(int size) {
            return new CreateProductRules[size];
        }
    };

    /**
     * Each setter returns the builder for chaining. build copies the current values, so the
     * builder can be changed and reused without affecting earlier results.
     */
    public static final class Builder {
        private LapakSetting categoryLapak;
        private LapakSetting conditionLapak;
        private PriceSetting priceSetting;
        private PriceSetting discountPriceSetting;
        private UploadPicturesSetting uploadPicturesSetting;
        private LapakSetting lapakSetting;

        public Builder() {
        }

        public Builder setLapakSetting(LapakSetting lapakSetting) {
            this.lapakSetting = lapakSetting;
            return this;
        }

        public Builder setDiscountPriceSetting(PriceSetting discountPriceSetting) {
            this.discountPriceSetting = discountPriceSetting;
            return this;
        }

        public Builder setUploadPicturesSetting(UploadPicturesSetting uploadPicturesSetting) {
            this.uploadPicturesSetting = uploadPicturesSetting;
            return this;
        }

        public Builder setPriceSetting(PriceSetting priceSetting) {
            this.priceSetting = priceSetting;
            return this;
        }

        public Builder setConditionLapak(LapakSetting conditionLapak) {
            this.conditionLapak = conditionLapak;
            return this;
        }

        public Builder setCategoryLapak(LapakSetting categoryLapak) {
            this.categoryLapak = categoryLapak;
            return this;
        }

        public CreateProductRules build() {
            return new CreateProductRules(this);
        }
    }
}
