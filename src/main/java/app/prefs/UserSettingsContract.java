/*
 * Declares read access to a user's listing-form limits, item and offer price rules, picture upload
 * rules, FJB thread permissions, user options, and the timestamps and expiry flags tied to them.
 * The four default methods below only forward to existing getters under the listing form's names,
 * so implementers supply the abstract getters alone.
 */
package app.prefs;

import app.feed.ThreadPermissions;

import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.UploadPicturesSetting;
import com.elbelia.core.data.model.UserOption;

import java.util.Set;

public interface UserSettingsContract {

    Set<String> getExcludedCategories();

    LapakSetting getCommentTitleSetting();

    long getUserPermissionTimestamp();

    PriceSetting getOfferPriceSetting();

    LapakSetting getSearchTagsSetting();

    long getLapakSettingsTimestamp();

    ThreadPermissions getFjbCategoryPermission();

    UploadPicturesSetting getUploadPicturesSetting();

    LapakSetting getBuyNowQuantitySetting();

    LapakSetting getDescriptionSetting();

    LapakSetting getExtraAttributesSetting();

    boolean isFjbCategoryExpired();

    long getForumSettingTimestamp();

    PriceSetting getItemPriceSetting();

    LapakSetting getCommentMessageSetting();

    UserOption getUserOption();

    LapakSetting getOfferQuantitySetting();

    boolean hasHideAdsOption();

    boolean isLapakSettingsExpired();

    LapakSetting getTitleSetting();

    /**
     * The listing form's names for four settings, paired as ListingSettings is built from this
     * store: category is the extra attributes, condition the description, price the item price,
     * shipping the search tags.
     */
    default LapakSetting getCategorySetting() {
        return getExtraAttributesSetting();
    }

    default LapakSetting getConditionSetting() {
        return getDescriptionSetting();
    }

    /**
     * The only one of the four aliases that yields a PriceSetting rather than a LapakSetting, so
     * it carries the same type as getItemPriceSetting.
     */
    default PriceSetting getPriceSetting() {
        return getItemPriceSetting();
    }

    default LapakSetting getShippingSetting() {
        return getSearchTagsSetting();
    }
}
