/*
 * Holds the settings a listing form reads as a value object with no setters: one LapakSetting,
 * PriceSetting or UploadPicturesSetting per section, plus a set of tag strings. It is built only
 * through the nested builder. Callers chain the builder's setters, each of which stores one field
 * and returns the same builder, then call build. build hands the builder to the protected
 * constructor, which copies every field across. Nothing is validated or defaulted, so any section
 * left unset stays null, and equals and hashCode visit the twelve fields in the same order.
 */
package app.listing.model;

import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.UploadPicturesSetting;

import java.util.Set;

import app.util.ObjectUtils;

public class ListingSettings {

    private UploadPicturesSetting uploadPicturesSetting;
    private LapakSetting categorySetting;
    private PriceSetting priceSetting;
    private LapakSetting locationSetting;
    private LapakSetting conditionSetting;

    private LapakSetting shippingSetting;
    private LapakSetting paymentSetting;
    private LapakSetting insuranceSetting;
    /**
     * Stored as the same Set reference the builder held, so changes made to that set after build
     * show through getTags and affect equals and hashCode.
     */
    private Set<String> tags;

    private LapakSetting negotiationSetting;
    private PriceSetting priceRangeSetting;

    private LapakSetting stockSetting;

    /**
     * Copies the builder's current values field by field and does not keep the builder, so setting
     * values on it later does not change this instance, apart from the shared tags set.
     */
    protected ListingSettings(ListingSettingsBuilder builder) {
        uploadPicturesSetting = builder.uploadPicturesSetting;
        categorySetting = builder.categorySetting;
        priceSetting = builder.priceSetting;
        locationSetting = builder.locationSetting;
        conditionSetting = builder.conditionSetting;
        shippingSetting = builder.shippingSetting;
        paymentSetting = builder.paymentSetting;
        insuranceSetting = builder.insuranceSetting;
        tags = builder.tags;
        negotiationSetting = builder.negotiationSetting;
        priceRangeSetting = builder.priceRangeSetting;
        stockSetting = builder.stockSetting;
    }

    public UploadPicturesSetting getUploadPicturesSetting() {
        return uploadPicturesSetting;
    }

    public LapakSetting getCategorySetting() {
        return categorySetting;
    }

    public PriceSetting getPriceSetting() {
        return priceSetting;
    }

    public LapakSetting getLocationSetting() {
        return locationSetting;
    }

    public LapakSetting getConditionSetting() {
        return conditionSetting;
    }

    public LapakSetting getShippingSetting() {
        return shippingSetting;
    }

    public LapakSetting getPaymentSetting() {
        return paymentSetting;
    }

    public LapakSetting getInsuranceSetting() {
        return insuranceSetting;
    }

    public Set<String> getTags() {
        return tags;
    }

    public LapakSetting getNegotiationSetting() {
        return negotiationSetting;
    }

    public PriceSetting getPriceRangeSetting() {
        return priceRangeSetting;
    }

    public LapakSetting getStockSetting() {
        return stockSetting;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class rather than instanceof, so an instance of a subclass is never
        // equal to a plain ListingSettings even when every field matches.
        if (o == null || ListingSettings.class != o.getClass()) {
            return false;
        }

        ListingSettings that = (ListingSettings) o;

        // Fields are compared one at a time through ObjectUtils.safeEquals, and the first mismatch
        // returns false; the order matches hashCode.
        if (!ObjectUtils.safeEquals(uploadPicturesSetting, that.uploadPicturesSetting)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(categorySetting, that.categorySetting)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(priceSetting, that.priceSetting)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(locationSetting, that.locationSetting)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(conditionSetting, that.conditionSetting)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(shippingSetting, that.shippingSetting)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(paymentSetting, that.paymentSetting)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(insuranceSetting, that.insuranceSetting)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(tags, that.tags)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(negotiationSetting, that.negotiationSetting)) {
            return false;
        }
        if (!ObjectUtils.safeEquals(priceRangeSetting, that.priceRangeSetting)) {
            return false;
        }
        // The last field's result is returned directly, so true means all twelve comparisons
        // matched.
        return ObjectUtils.safeEquals(stockSetting, that.stockSetting);
    }

    @Override
    public int hashCode() {
        // Starts from the first field's hash, or 0 when it is null, then for each later field
        // multiplies the running value by 31 and adds that field's hash, with 0 for null. For
        // example, with only stockSetting set and its hash 5, every earlier step keeps 0 and the
        // result is 5. With only categorySetting set to hash 1, the result is 31 to the tenth
        // power, which wraps around in int arithmetic.
        int result = uploadPicturesSetting != null ? uploadPicturesSetting.hashCode() : 0;
        result = 31 * result + (categorySetting != null ? categorySetting.hashCode() : 0);
        result = 31 * result + (priceSetting != null ? priceSetting.hashCode() : 0);
        result = 31 * result + (locationSetting != null ? locationSetting.hashCode() : 0);
        result = 31 * result + (conditionSetting != null ? conditionSetting.hashCode() : 0);
        result = 31 * result + (shippingSetting != null ? shippingSetting.hashCode() : 0);
        result = 31 * result + (paymentSetting != null ? paymentSetting.hashCode() : 0);
        result = 31 * result + (insuranceSetting != null ? insuranceSetting.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (negotiationSetting != null ? negotiationSetting.hashCode() : 0);
        result = 31 * result + (priceRangeSetting != null ? priceRangeSetting.hashCode() : 0);
        result = 31 * result + (stockSetting != null ? stockSetting.hashCode() : 0);
        return result;
    }

    /**
     * Mutable, unsynchronised collector of the same twelve fields; every field starts null and may
     * be set any number of times, the last value winning.
     */
    public static class ListingSettingsBuilder {

        private UploadPicturesSetting uploadPicturesSetting;
        private LapakSetting categorySetting;
        private PriceSetting priceSetting;
        private LapakSetting locationSetting;
        private LapakSetting conditionSetting;

        private LapakSetting shippingSetting;
        private LapakSetting paymentSetting;
        private LapakSetting insuranceSetting;
        private Set<String> tags;

        private LapakSetting negotiationSetting;
        private PriceSetting priceRangeSetting;

        private LapakSetting stockSetting;

        /**
         * Each call creates a new ListingSettings from the current values, so one builder can
         * produce several instances, for example one before and one after changing a single
         * setting.
         */
        public ListingSettings build() {
            return new ListingSettings(this);
        }

        /**
         * Returning this lets the setters be chained, as all the builder's setters do; passing
         * null simply clears the field.
         */
        public ListingSettingsBuilder setUploadPicturesSetting(
                UploadPicturesSetting uploadPicturesSetting) {
            this.uploadPicturesSetting = uploadPicturesSetting;
            return this;
        }

        public ListingSettingsBuilder setCategorySetting(LapakSetting categorySetting) {
            this.categorySetting = categorySetting;
            return this;
        }

        public ListingSettingsBuilder setPriceSetting(PriceSetting priceSetting) {
            this.priceSetting = priceSetting;
            return this;
        }

        public ListingSettingsBuilder setLocationSetting(LapakSetting locationSetting) {
            this.locationSetting = locationSetting;
            return this;
        }

        public ListingSettingsBuilder setConditionSetting(LapakSetting conditionSetting) {
            this.conditionSetting = conditionSetting;
            return this;
        }

        public ListingSettingsBuilder setShippingSetting(LapakSetting shippingSetting) {
            this.shippingSetting = shippingSetting;
            return this;
        }

        public ListingSettingsBuilder setPaymentSetting(LapakSetting paymentSetting) {
            this.paymentSetting = paymentSetting;
            return this;
        }

        public ListingSettingsBuilder setInsuranceSetting(LapakSetting insuranceSetting) {
            this.insuranceSetting = insuranceSetting;
            return this;
        }

        /**
         * The set is kept by reference, not copied, and reaches the built object unchanged.
         */
        public ListingSettingsBuilder setTags(Set<String> tags) {
            this.tags = tags;
            return this;
        }

        public ListingSettingsBuilder setNegotiationSetting(LapakSetting negotiationSetting) {
            this.negotiationSetting = negotiationSetting;
            return this;
        }

        public ListingSettingsBuilder setPriceRangeSetting(PriceSetting priceRangeSetting) {
            this.priceRangeSetting = priceRangeSetting;
            return this;
        }

        public ListingSettingsBuilder setStockSetting(LapakSetting stockSetting) {
            this.stockSetting = stockSetting;
            return this;
        }

    }
}
