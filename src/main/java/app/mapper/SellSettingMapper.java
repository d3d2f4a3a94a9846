/*
 * Turns FormValidationRules into a ListingSettings by converting each rule field with
 * LapakSettingMapper and passing the results to the ListingSettingsBuilder. A null rule field
 * gives a null setting, because each LapakSettingMapper method returns null for null input. Source
 * getters reach their target slots only through the local variables, so swapping a variable moves
 * a rule to a different setting.
 */
package app.mapper;

import app.listing.model.ListingSettings;
import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.UploadPicturesSetting;
import com.elbelia.core.data.model.response.FormValidationRules;

import java.util.Set;

public final class SellSettingMapper {

    public static ListingSettings transform(FormValidationRules formValidationRules) {
        if (formValidationRules == null) {
            return null;
        }

        UploadPicturesSetting uploadPicturesSetting =
            LapakSettingMapper.toUploadPicturesSetting(formValidationRules.getUploadPictures());
        LapakSetting categorySetting =
            LapakSettingMapper.toLapakSetting(formValidationRules.getCommentTitle());
        LapakSetting conditionSetting =
            LapakSettingMapper.toLapakSetting(formValidationRules.getExtraAttributes());
        LapakSetting paymentSetting =
            LapakSettingMapper.toLapakSetting(formValidationRules.getCommentMessage());
        LapakSetting insuranceSetting =
            LapakSettingMapper.toLapakSetting(formValidationRules.getMessage());
        // Only the item price uses PriceSetting, which keeps long bounds and divisibleBy; the
        // other ExcludedForumsFilter rules are cut to int limits.
        PriceSetting priceSetting = LapakSettingMapper.toPriceSetting(formValidationRules.getItemPrice());
        LapakSetting shippingSetting =
            LapakSettingMapper.toLapakSetting(formValidationRules.getSearchTags());
        LapakSetting locationSetting = LapakSettingMapper.toLapakSetting(formValidationRules.getTitle());
        // The excluded forum ids from getSundul become a set of decimal strings that fills the
        // tags slot; repeated ids collapse.
        Set<String> categories = LapakSettingMapper.toIntKeySet(formValidationRules.getSundul());

        // getOffer feeds two settings: its quantity range becomes the negotiation limits and its
        // price range the price range setting. Both have required set to false, and the price one
        // has divisibleBy 0.
        LapakSetting negotiationSetting =
            LapakSettingMapper.toLapakSettingFromQuantityRange(formValidationRules.getOffer());
        PriceSetting priceRangeSetting =
            LapakSettingMapper.toPriceSettingFromPriceRange(formValidationRules.getOffer());
        // The buy-now quantity range, held in serviceRatingSetting, fills the stock slot.
        LapakSetting serviceRatingSetting =
            LapakSettingMapper.toLapakSettingFromQuantityRange(formValidationRules.getBuynow());

        return new ListingSettings.ListingSettingsBuilder()
            .setUploadPicturesSetting(uploadPicturesSetting)
            .setConditionSetting(conditionSetting)
            .setPriceSetting(priceSetting)
            .setLocationSetting(locationSetting)
            .setInsuranceSetting(insuranceSetting)
            .setShippingSetting(shippingSetting)
            .setCategorySetting(categorySetting)
            .setPaymentSetting(paymentSetting)
            .setTags(categories)
            .setNegotiationSetting(negotiationSetting)
            .setPriceRangeSetting(priceRangeSetting)
            .setStockSetting(serviceRatingSetting)
            .build();
    }

}
