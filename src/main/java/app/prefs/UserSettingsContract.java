package app.prefs;

import app.feed.ThreadPermissions;

import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.UploadPicturesSetting;
import com.elbelia.core.data.model.UserOption;

import java.util.Set;

/**
 * Read view of the stored user settings: field limits, price ranges, restricted category sets,
 * user options, and the timestamps of their last save.
 */
public interface UserSettingsContract {

    Set<String> getExcludedCategories();

    LapakSetting getCommentTitleSetting();

    long getFjbRestrictedTimestamp();

    PriceSetting getOfferPriceSetting();

    LapakSetting getSearchTagsSetting();

    long getLapakSettingsTimestamp();

    ThreadPermissions getFjbCategoryPermission();

    UploadPicturesSetting getUploadPicturesSetting();

    LapakSetting getBuyNowQuantitySetting();

    LapakSetting getDescriptionSetting();

    LapakSetting getExtraAttributesSetting();

    boolean isFjbCategoryExpired();

    long getForumSettingsTimestamp();

    PriceSetting getItemPriceSetting();

    LapakSetting getCommentMessageSetting();

    UserOption getUserOption();

    LapakSetting getOfferQuantitySetting();

    boolean hasHideAdsOption();

    boolean isLapakSettingsExpired();

    LapakSetting getTitleSetting();
}
