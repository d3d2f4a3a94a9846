/*
 * Keeps a user's settings in one SharedPreferences store named "User", opened through
 * PlainPreferences: listing-form limits, item and offer prices, picture upload rules, forum and
 * FJB thread permissions, user options and the selected language. Each setting group lives under a
 * key pattern whose %s is filled with a suffix such as min, max or required, and the private load
 * and save helpers use the same suffixes, so a getter reads the keys its matching save puts.
 * Permission, user option and listing saves end by stamping a seconds timestamp, which the expiry
 * checks and timestamp getters read back. Removed keys make the getters fall back to their
 * hard-coded defaults.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.feed.ThreadPermissions;
import app.listing.model.ListingSettings;
import app.util.IndonesianLocale;
import app.util.TimeUtils;

import com.elbelia.core.data.model.LapakSetting;
import com.elbelia.core.data.model.PriceSetting;
import com.elbelia.core.data.model.UploadPicturesSetting;
import com.elbelia.core.data.model.UserOption;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class UserSettingsPreferences implements UserSettingsStore {

    /**
     * Every helper and public method reads and edits through this single store.
     */
    private SharedPreferences preferences;

    public UserSettingsPreferences(Context context) {
        this.preferences = new PlainPreferences(context, "User");
    }

    /**
     * For example, "lapak_settings" becomes "com.elbelia.core.timestamp.lapak_settings".
     */
    private String timestampKey(String settingName) {
        return String.format("com.elbelia.core.timestamp.%s", settingName);
    }

    /**
     * Each stored value is read from the prefix plus its suffix. For example,
     * "com.elbelia.core.lapak_settings.title.%s" with "min" reads
     * "com.elbelia.core.lapak_settings.title.min". The given defaults apply only when that key is
     * absent.
     */
    private LapakSetting loadLapakSetting(String keyPrefix, int min, int max, boolean required) {
        return new LapakSetting(
                preferences.getInt(String.format(keyPrefix, "min"), min),
                preferences.getInt(String.format(keyPrefix, "max"), max),
                preferences.getBoolean(String.format(keyPrefix, "required"), required));
    }

    /**
     * Same key scheme as loadLapakSetting plus a divisible_by suffix; the required key feeds the
     * enabled flag, and the limits are longs so a value such as 10000000000 fits.
     */
    private PriceSetting loadPriceSetting(String keyPrefix, long minDefault, long maxDefault, boolean enabledDefault, long stepDefault) {
        return new PriceSetting(preferences.getLong(String.format(keyPrefix, "min"), minDefault),
                preferences.getLong(String.format(keyPrefix, "max"), maxDefault),
                preferences.getBoolean(String.format(keyPrefix, "required"), enabledDefault),
                preferences.getLong(String.format(keyPrefix, "divisible_by"), stepDefault));
    }

    /**
     * Defaults when a key is absent: 0 to 10 pictures, not required, an empty allowed_types set,
     * 300 for the min_width and min_height keys, and 0 for max_width and max_height.
     */
    private UploadPicturesSetting loadUploadPicturesSetting(String keyPrefix) {
        UploadPicturesSetting.UploadPicturesSettingBuilder uploadPicturesSettingBuilder =
                new UploadPicturesSetting.UploadPicturesSettingBuilder(
                        preferences.getInt(String.format(keyPrefix, "min"), 0),
                        preferences.getInt(String.format(keyPrefix, "max"), 10),
                        preferences.getBoolean(String.format(keyPrefix, "required"), false));
        uploadPicturesSettingBuilder.setPictureUrls(preferences.getStringSet(String.format(keyPrefix, "allowed_types"), new HashSet<String>()));
        uploadPicturesSettingBuilder.setMaxHeight(preferences.getLong(String.format(keyPrefix, "min_width"), 300));
        uploadPicturesSettingBuilder.setMinWidth(preferences.getLong(String.format(keyPrefix, "min_height"), 300));
        uploadPicturesSettingBuilder.setMaxWidth(preferences.getLong(String.format(keyPrefix, "max_width"), 0));
        uploadPicturesSettingBuilder.setMinHeight(preferences.getLong(String.format(keyPrefix, "max_height"), 0));
        return uploadPicturesSettingBuilder.build();
    }

    /**
     * Reads a seconds timestamp, as updateTimestamp stores it, and asks TimeUtils whether it is
     * older than validityDuration seconds; a missing key reads as 0 and is passed on like any
     * stored time.
     */
    private boolean isExpired(String keyName, long validityDuration) {
        long timeStamp = preferences.getLong(keyName, 0);
        return TimeUtils.isOlderThan(timeStamp, TimeUnit.SECONDS, validityDuration, TimeUnit.SECONDS);
    }

    @SuppressLint("CommitPrefEdits")
    private void saveRestrictedCategoryPermission(String setting, String nameTimeStamp, ThreadPermissions threadPermissions) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(String.format(setting, "view_restricted_ids"), threadPermissions.getHiddenCategories());
        editor.putStringSet(String.format(setting, "view_thread_restricted_ids"), threadPermissions.getUnviewableThreads());
        editor.putStringSet(String.format(setting, "create_thread_restricted_ids"), threadPermissions.getUncreatableThreads());
        editor.putStringSet(String.format(setting, "reply_thread_restricted_ids"), threadPermissions.getUnreplyableThreads());
        updateTimestamp(timestampKey(nameTimeStamp));
    }

    @SuppressLint("CommitPrefEdits")
    private void saveLapakSetting(String settingsPrefix, LapakSetting lapakSetting) {
        // A null setting leaves the values already stored under this prefix in place, so the
        // getter keeps reading them, or its defaults if none were stored.
        if (lapakSetting == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(String.format(settingsPrefix, "min"), lapakSetting.getMin());
        editor.putInt(String.format(settingsPrefix, "max"), lapakSetting.getMax());
        editor.putBoolean(String.format(settingsPrefix, "required"), lapakSetting.isEnabled());
    }

    /**
     * No null guard here, unlike saveLapakSetting: a null setting fails at its first getter call.
     * The required key takes isEnabled, which loadPriceSetting reads back into the enabled flag.
     */
    @SuppressLint("CommitPrefEdits")
    private void savePriceSetting(String settingsPrefix, PriceSetting priceSetting) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(String.format(settingsPrefix, "min"), priceSetting.getMinPrice());
        editor.putLong(String.format(settingsPrefix, "max"), priceSetting.getMaxPrice());
        editor.putBoolean(String.format(settingsPrefix, "required"), priceSetting.isEnabled());
        editor.putLong(String.format(settingsPrefix, "divisible_by"), priceSetting.getDivisibleBy());
    }

    @SuppressLint("CommitPrefEdits")
    private void saveUploadPicturesSetting(String settingsPrefix, UploadPicturesSetting uploadPicturesSetting) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(String.format(settingsPrefix, "min"), uploadPicturesSetting.getMin());
        editor.putInt(String.format(settingsPrefix, "max"), uploadPicturesSetting.getMax());
        editor.putBoolean(String.format(settingsPrefix, "required"), uploadPicturesSetting.isRequired());
        editor.putStringSet(String.format(settingsPrefix, "allowed_types"), uploadPicturesSetting.getPictureUrls());
        editor.putLong(String.format(settingsPrefix, "min_width"), uploadPicturesSetting.getMaxWidth());
        editor.putLong(String.format(settingsPrefix, "min_height"), uploadPicturesSetting.getMaxHeight());
        editor.putLong(String.format(settingsPrefix, "max_width"), uploadPicturesSetting.getMinWidth());
        editor.putLong(String.format(settingsPrefix, "max_height"), uploadPicturesSetting.getMinHeight());
    }

    @SuppressLint("CommitPrefEdits")
    private void removeKey(String key) {
        preferences.edit().remove(key);
    }

    /**
     * Removes only the min, max and required keys of a group; other suffixes such as divisible_by,
     * allowed_types or the width and height keys stay in the store.
     */
    @SuppressLint("CommitPrefEdits")
    private void removeSettingGroup(String settingsPrefix) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(String.format(settingsPrefix, "min"));
        editor.remove(String.format(settingsPrefix, "max"));
        editor.remove(String.format(settingsPrefix, "required"));
    }

    /**
     * Thread detail and thread list keys use bare names without the com.elbelia.core prefix.
     */
    @SuppressLint("CommitPrefEdits")
    private void removeThreadDetailSettings() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("min_post_count");
        editor.remove("max_post_count");
        editor.remove("default_per_page_threaddetail");
    }

    @SuppressLint("CommitPrefEdits")
    private void removeThreadListSettings() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("min_thread_count");
        editor.remove("max_thread_count");
        editor.remove("default_per_page_threadlist");
    }

    /**
     * Stores the current time in seconds, the unit isExpired hands to TimeUtils for both the
     * timestamp and the validity duration.
     */
    @SuppressLint("CommitPrefEdits")
    private void updateTimestamp(String keyTimeStamp) {
        preferences.edit().putLong(keyTimeStamp, TimeUtils.currentTimeSeconds());
    }

    @Override
    public Set<String> getExcludedCategories() {
        // Falls back to an empty set when nothing is stored; setLapakSettings fills this key from
        // the listing tags.
        return preferences.getStringSet("com.elbelia.core.sundul.excluded_category", new HashSet<String>());
    }

    public void saveForumRestrictedCategory(ThreadPermissions threadPermissions) {
        // Pairs the forum key pattern with the forum_restricted_category timestamp name, the same
        // name clearForumCategoryPermission later removes.
        saveRestrictedCategoryPermission("com.elbelia.core.restricted_category.forum.%s", "forum_restricted_category", threadPermissions);
    }

    @Override
    public LapakSetting getCommentTitleSetting() {
        // Defaults when unset: 0 to 85, not required.
        return loadLapakSetting("com.elbelia.core.lapak_settings.comment_title.%s", 0, 85, false);
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void clear() {
        preferences.edit().clear();
    }

    @Override
    public void clearForumCategoryPermission() {
        saveForumRestrictedCategory(new ThreadPermissions.Builder().build());
        // Has to follow the save: saveRestrictedCategoryPermission stamps a fresh timestamp, so
        // removing the key first would leave the permissions looking just refreshed.
        removeKey(timestampKey("forum_restricted_category"));
    }

    @Override
    public void clearFjbCategoryPermission() {
        saveFjbCategoryPermission(new ThreadPermissions.Builder().build());
        // Runs after the save for the same reason as in clearForumCategoryPermission. With the key gone,
        // isFjbCategoryExpired reads a timestamp of 0.
        removeKey(timestampKey("fjb_restricted_category"));
    }

    @Override
    public void clearLapakSettings() {
        // Covers every group setLapakSettings saves, then the excluded categories and the lapak
        // timestamp, so isLapakSettingsExpired and getLapakSettingsTimestamp find no stored time.
        removeSettingGroup("com.elbelia.core.lapak_settings.upload_pictures.%s");
        removeSettingGroup("com.elbelia.core.lapak_settings.extra_attributes.%s");
        removeSettingGroup("com.elbelia.core.lapak_settings.title.%s");
        removeSettingGroup("com.elbelia.core.lapak_settings.description.%s");
        removeSettingGroup("com.elbelia.core.lapak_settings.item_price.%s");
        removeSettingGroup("com.elbelia.core.lapak_settings.search_tags.%s");
        removeSettingGroup("com.elbelia.core.lapak_settings.comment_title.%s");
        removeSettingGroup("com.elbelia.core.lapak_settings.comment_message.%s");
        removeSettingGroup("com.elbelia.core.offer.price.%s");
        removeSettingGroup("com.elbelia.core.offer.quantity.%s");
        removeSettingGroup("com.elbelia.core.buy_now.quantity.%s");
        removeKey("com.elbelia.core.sundul.excluded_category");
        removeKey(timestampKey("lapak_settings"));
    }

    @Override
    public void saveFjbCategoryPermission(ThreadPermissions threadPermissions) {
        saveRestrictedCategoryPermission("com.elbelia.core.restricted_category.fjb.%s", "fjb_restricted_category", threadPermissions);
    }

    @Override
    public void clearForumSettings() {
        // Title, search tags and both comment groups share their keys with the lapak settings, so
        // this clear also resets those listing limits to their getter defaults.
        removeSettingGroup("com.elbelia.core.lapak_settings.title.%s");
        removeSettingGroup("message_forum_setting.%s");
        removeSettingGroup("com.elbelia.core.lapak_settings.search_tags.%s");
        removeSettingGroup("com.elbelia.core.lapak_settings.comment_title.%s");
        removeSettingGroup("com.elbelia.core.lapak_settings.comment_message.%s");
        removeThreadDetailSettings();
        removeThreadListSettings();
        removeKey("com.elbelia.core.lastupdate.forumsettings");
    }

    @Override
    public void clearHideAdsOption() {
        // Removing the key rather than storing false makes hasHideAdsOption return false and lets
        // getUserOption leave hide ads unset on its builder.
        removeKey(String.format("com.elbelia.core.useroptions.%s", "is_hide_ads"));
    }

    @Override
    public boolean hasHideAdsOption() {
        return preferences.contains(String.format("com.elbelia.core.useroptions.%s", "is_hide_ads"));
    }

    @Override
    public String getSelectedLanguage() {
        // Falls back to the language code of IndonesianLocale.indonesian when no language is
        // stored.
        return preferences.getString("selected_language", IndonesianLocale.indonesian.getLanguage());
    }

    @Override
    public boolean isLapakSettingsExpired() {
        // one week in seconds
        return isExpired(timestampKey("lapak_settings"), 604800L);
    }

    @Override
    public boolean isFjbCategoryExpired() {
        // one week in seconds
        return isExpired(timestampKey("fjb_restricted_category"), 604800L);
    }

    @Override
    public long getForumSettingTimestamp() {
        // The full last-update name goes through timestampKey, so the key read is
        // "com.elbelia.core.timestamp.com.elbelia.core.lastupdate.forumsettings".
        return preferences.getLong(timestampKey("com.elbelia.core.lastupdate.forumsettings"), 0);
    }

    @Override
    public long getLapakSettingsTimestamp() {
        return preferences.getLong(timestampKey("lapak_settings"), 0);
    }

    @Override
    public long getUserPermissionTimestamp() {
        // Reads the same FJB timestamp that saveFjbCategoryPermission stamps and
        // isFjbCategoryExpired checks.
        return preferences.getLong(timestampKey("fjb_restricted_category"), 0);
    }

    @Override
    public ThreadPermissions getFjbCategoryPermission() {
        ThreadPermissions.Builder builder = new ThreadPermissions.Builder();
        // Reads back the four sets saveFjbCategoryPermission stores under the fjb pattern; each
        // missing set comes back as a new empty set.
        builder.setHiddenCategories(preferences.getStringSet(String.format("com.elbelia.core.restricted_category.fjb.%s", "view_restricted_ids"), new HashSet<String>()));
        builder.setUnviewableThreads(preferences.getStringSet(String.format("com.elbelia.core.restricted_category.fjb.%s", "view_thread_restricted_ids"), new HashSet<String>()));
        builder.setUncreatableThreads(preferences.getStringSet(String.format("com.elbelia.core.restricted_category.fjb.%s", "create_thread_restricted_ids"), new HashSet<String>()));
        builder.setUnreplyableThreads(preferences.getStringSet(String.format("com.elbelia.core.restricted_category.fjb.%s", "reply_thread_restricted_ids"), new HashSet<String>()));
        return builder.build();
    }

    @Override
    public UserOption getUserOption() {
        // Hide ads is set on the builder only when its key exists, so an option never saved keeps
        // the builder's own default rather than false. Show avatar defaults to true.
        boolean hasHideAds = preferences.contains(String.format("com.elbelia.core.useroptions.%s", "is_hide_ads"));
        UserOption.UserOptionBuilder builder = new UserOption.UserOptionBuilder()
                .setShowAvatar(preferences.getBoolean(String.format("com.elbelia.core.useroptions.%s", "is_show_avatar"), true));
        if (hasHideAds) {
            builder.setHideAds(preferences.getBoolean(String.format("com.elbelia.core.useroptions.%s", "is_hide_ads"), false));
        }
        return builder.build();
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void setUserOption(UserOption userOption) {
        SharedPreferences.Editor editor = preferences.edit();
        Boolean hideAds = userOption.getHideAds();
        // A null hideAds leaves any earlier stored value untouched, so hasHideAdsOption answers as
        // before.
        if (hideAds != null) {
            editor.putBoolean(String.format("com.elbelia.core.useroptions.%s", "is_hide_ads"), hideAds);
        }
        editor.putBoolean(String.format("com.elbelia.core.useroptions.%s", "is_show_avatar"), userOption.isShowAvatar());
        updateTimestamp(timestampKey("user_options"));
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void setLapakSettings(ListingSettings listingSettings) {
        // Listing-form names map to store keys: location to title, condition to description, price
        // to item price, shipping to search tags, category to extra attributes, payment and
        // insurance to the two comment groups, negotiation to offer quantity, price range to offer
        // price and stock to buy-now quantity. The getters read these keys back under the store
        // names.
        saveLapakSetting("com.elbelia.core.lapak_settings.title.%s", listingSettings.getLocationSetting());
        saveLapakSetting("com.elbelia.core.lapak_settings.description.%s", listingSettings.getConditionSetting());
        saveUploadPicturesSetting("com.elbelia.core.lapak_settings.upload_pictures.%s", listingSettings.getUploadPicturesSetting());
        savePriceSetting("com.elbelia.core.lapak_settings.item_price.%s", listingSettings.getPriceSetting());
        saveLapakSetting("com.elbelia.core.lapak_settings.search_tags.%s", listingSettings.getShippingSetting());
        saveLapakSetting("com.elbelia.core.lapak_settings.extra_attributes.%s", listingSettings.getCategorySetting());
        saveLapakSetting("com.elbelia.core.lapak_settings.comment_title.%s", listingSettings.getPaymentSetting());
        saveLapakSetting("com.elbelia.core.lapak_settings.comment_message.%s", listingSettings.getInsuranceSetting());
        saveLapakSetting("com.elbelia.core.offer.quantity.%s", listingSettings.getNegotiationSetting());
        savePriceSetting("com.elbelia.core.offer.price.%s", listingSettings.getPriceRangeSetting());
        saveLapakSetting("com.elbelia.core.buy_now.quantity.%s", listingSettings.getStockSetting());
        // Uses the same key that getExcludedCategories reads and clearLapakSettings removes.
        preferences.edit().putStringSet("com.elbelia.core.sundul.excluded_category", listingSettings.getTags());
        // Stamped after every group is saved, so isLapakSettingsExpired and
        // getLapakSettingsTimestamp track this save.
        updateTimestamp(timestampKey("lapak_settings"));
    }

    @Override
    public PriceSetting getItemPriceSetting() {
        // Defaults when unset: 1000 to 10000000000, not required, divisible by 100; the maximum
        // exceeds the int range, which is why prices are longs.
        return loadPriceSetting("com.elbelia.core.lapak_settings.item_price.%s", 1000L, 10000000000L, false, 100L);
    }

    @Override
    public PriceSetting getOfferPriceSetting() {
        // Defaults when unset: 10000 to 9999999999, not required, with a divisible_by of 0.
        return loadPriceSetting("com.elbelia.core.offer.price.%s", 10000L, 9999999999L, false, 0L);
    }

    @Override
    public LapakSetting getTitleSetting() {
        // Defaults when unset: 1 to 85, required.
        return loadLapakSetting("com.elbelia.core.lapak_settings.title.%s", 1, 85, true);
    }

    @Override
    public LapakSetting getDescriptionSetting() {
        // Defaults when unset: 5 to 50000, required, the same as getCommentMessageSetting.
        return loadLapakSetting("com.elbelia.core.lapak_settings.description.%s", 5, 50000, true);
    }

    @Override
    public LapakSetting getCommentMessageSetting() {
        return loadLapakSetting("com.elbelia.core.lapak_settings.comment_message.%s", 5, 50000, true);
    }

    @Override
    public LapakSetting getSearchTagsSetting() {
        // Defaults when unset: 1 to 1000, required.
        return loadLapakSetting("com.elbelia.core.lapak_settings.search_tags.%s", 1, 1000, true);
    }

    @Override
    public LapakSetting getExtraAttributesSetting() {
        // Defaults when unset: 0 to 10, not required.
        return loadLapakSetting("com.elbelia.core.lapak_settings.extra_attributes.%s", 0, 10, false);

    }

    @Override
    public UploadPicturesSetting getUploadPicturesSetting() {
        return loadUploadPicturesSetting("com.elbelia.core.lapak_settings.upload_pictures.%s");
    }

    @Override
    public LapakSetting getOfferQuantitySetting() {
        // Defaults when unset: 1 to 99, not required, the same as getBuyNowQuantitySetting.
        return loadLapakSetting("com.elbelia.core.offer.quantity.%s", 1, 99, false);
    }

    @Override
    public LapakSetting getBuyNowQuantitySetting() {
        return loadLapakSetting("com.elbelia.core.buy_now.quantity.%s", 1, 99, false);
    }
}
