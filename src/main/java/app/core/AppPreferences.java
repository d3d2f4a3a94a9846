/*
 * Persists app state as key-value pairs through PreferenceUtils, one string constant per key, with
 * each getter supplying its own default when the key is unset. Most entries are boolean refresh
 * flags that default to false; setAllRefreshNeeded and setPmRefreshNeeded fan one value out to
 * many flags, and the PM list flags use a key pattern filled with a folder id. OTP cooldowns are
 * stored per phone under patterned keys, and each such phone is recorded in a string set so
 * clearOtpPhoneAvailability can find and remove them later. Cart and notification counts carry a
 * millisecond update stamp that the staleness checks compare against one hour.
 */
package app.core;

import android.content.Context;

import com.elbelia.core.data.model.ApiError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.util.PreferenceUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

/**
 * Stores refresh flags and other app state in shared preferences.
 */
public class AppPreferences implements UserPreferences {

    /**
     * Written together by setLastError and read back by getLastError and
     * isLastErrorFinishOnConfirm.
     */
    private static final String LAST_ERROR_CODE = "last_error_code";
    private static final String LAST_ERROR_MESSAGE = "last_error_message";
    private static final String LAST_ERROR_FINISH_ON_CONFIRM = "last_error_finish_on_confirm";
    private static final String NOTIFICATION_COUNT = "notification_count";
    /**
     * Millisecond stamp that isNotificationCountStale compares against one hour.
     */
    private static final String NOTIFICATION_LAST_UPDATE = "notification_last_update";
    private static final String IS_WRITE_EXTERNAL_STORAGE_PERMISSION_ALLOW_CLICKED =
            "is_write_external_storage_permission_allow_clicked";
    private static final String IS_WRITE_EXTERNAL_STORAGE_PERMISSION_DENIED =
            "is_write_external_storage_permission_denied";
    private static final String IS_SIGNED_OUT = "is_signed_out";
    private static final String CART_COUNT = "cart_count";
    private static final String CART_COUNT_LAST_UPDATE = "cart_count_last_update";
    private static final String LAST_CHECKED_PHONE_NUMBER = "last_checked_phone_number";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String LAST_COMMENT_TIMESTAMP = "last_comment_timestamp";
    private static final String LAST_SHOW_SOFT_UPDATE_TIMESTAMP = "last_show_soft_update_timestamp";
    private static final String RECOMMENDED_CATEGORY_IDS = "recommended_category_ids";
    private static final String NEED_REFRESH_PM_FOLDER = "need_refresh_pm_folder";
    private static final String NEED_REFRESH_BUYING_TRANSACTION = "need_refresh_buying_transaction";
    private static final String NEED_REFRESH_SELLING_TRANSACTION = "need_refresh_selling_transaction";
    private static final String NEED_REFRESH_TRANSACTION_SUMMARY_SELLING = "need_refresh_transaction_summary_selling";
    private static final String NEED_REFRESH_TRANSACTION_SUMMARY_BUYING = "need_refresh_transaction_summary_buying";
    /**
     * Filled by setPmListRefreshNeeded with the trimmed, lowercased folder id, so " Inbox "
     * becomes need_refresh_pm_list_inbox.
     */
    private static final String NEED_REFRESH_PM_LIST = "need_refresh_pm_list_%s";
    private static final String NEED_REFRESH_CHECKOUT_LIST = "need_refresh_checkout_list";
    private static final String NEED_REFRESH_MY_MENU = "need_refresh_my_menu";
    private static final String NEED_REFRESH_NOTIFICATION = "need_refresh_notification";
    private static final String NEED_REFRESH_NOTIFICATION_SUMMARY = "need_refresh_notification_summary";
    private static final String NEED_REFRESH_CATEGORIES = "need_refresh_categories";
    private static final String MIGRATED_TO_FCM = "migrated_to_fcm";
    private static final String ONBOARDING_SHOWN = "onboarding_shown";
    /**
     * String set of every phone passed to setOtpPhoneAvailableAt; clearOtpPhoneAvailability walks
     * it to rebuild the per-phone keys it must delete.
     */
    private static final String OTP_PHONE_SET = "otp_phone_set";
    private static final String OTP_PHONE_AVAILABLE_AT = "otp_phone_available_at_%s";
    /**
     * Filled with each phone from OTP_PHONE_SET in clearOtpPhoneAvailability, which deletes this
     * key alongside the OTP_PHONE_AVAILABLE_AT key for the same phone.
     */
    private static final String OTP_USER_AVAILABLE_AT = "otp_user_available_at_%s";
    private static final String OTP_BANK_AVAILABLE_AT = "otp_bank_available_at";
    private static final String GCM_INSTANCE_ID_TOKEN = "gcm_instance_id_token";
    private static final String LAST_OTP_SENT = "last_otp_sent";
    private static final String LAST_COMMENT_CONTENT = "last_comment_content";
    private static final String LAST_COMMENTED_THREAD_ID = "last_commented_thread_id";
    public static final String NEED_REFRESH_POSTED_PRODUCT_ACTIVE = "need_refresh_posted_product_active";
    public static final String NEED_REFRESH_POSTED_PRODUCT_SOLD_OUT = "need_refresh_posted_product_sold_out";

    public static final String NEED_REFRESH_HOME = "need_refresh_home";

    public static final String NEED_REFRESH_ADDRESS_LIST = "need_refresh_addresses";

    public static final String NEED_REFRESH_COMMENT_LIST = "need_refresh_comment_list";

    public static final String NEED_REFRESH_LAPAK_DETAIL = "need_refresh_lapak_detail";
    public static final String NEED_REFRESH_OWN_PROFILE = "need_refresh_own_profile";

    public static final String NEED_REFRESH_NEGO_LIST = "need_refresh_nego_list";

    public static final String NEED_REFRESH_COMPLAINT_DETAIL = "need_refresh_complaint_detail";

    public static final String NEED_REFRESH_COMPLAINT_LIST = "need_refresh_complaint_list";

    public static final String NEED_REFRESH_BANK_ACCOUNT = "need_refresh_bank_account";
    public static final String NEED_REFRESH_FAVORITE = "need_refresh_favorite";

    /**
     * The only instance state; every read and write passes it to PreferenceUtils.
     */
    private final Context context;

    @Inject
    public AppPreferences(Context context) {
        this.context = context;
    }

    /**
     * Records the phone in OTP_PHONE_SET, rewriting the set only when the phone is new, and on
     * every call stamps LAST_OTP_SENT with TimeUtils.currentTimeSeconds, the value
     * getLastOtpSentTime returns.
     */
    private void addOtpPhone(String phone) {
        Set<String> phones = PreferenceUtils.getStringSet2(context,
                OTP_PHONE_SET, new HashSet<String>());

        if (!phones.contains(phone)) {
            phones.add(phone);
            PreferenceUtils.putStringSet(context, OTP_PHONE_SET, phones);
        }
        PreferenceUtils.putLong(context, LAST_OTP_SENT, TimeUtils.currentTimeSeconds());
    }

    /**
     * Fills the single %s of a key pattern, e.g. OTP_PHONE_AVAILABLE_AT with "123" gives
     * otp_phone_available_at_123.
     */
    private String formatKey(String pattern, String value) {
        return String.format(pattern, value);
    }

    @Override
    public void setMyMenuRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_MY_MENU, refreshNeeded);
    }

    /**
     * Also stamps NOTIFICATION_LAST_UPDATE with System.currentTimeMillis(), the value
     * isNotificationCountStale reads.
     */
    @Override
    public void setNotificationCount(int count) {
        PreferenceUtils.putInt(context, NOTIFICATION_COUNT, count);
        updateNotificationLastUpdate();
    }

    @Override
    public boolean isPostedProductActiveRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_POSTED_PRODUCT_ACTIVE, false);
    }

    @Override
    public void setPostedProductActiveRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_POSTED_PRODUCT_ACTIVE, refreshNeeded);
    }

    @Override
    public void setBankAccountRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_BANK_ACCOUNT, refreshNeeded);
    }

    @Override
    public void removeDeviceToken() {
        PreferenceUtils.remove(context, GCM_INSTANCE_ID_TOKEN);
    }

    @Override
    public boolean isBankAccountRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_BANK_ACCOUNT, false);
    }

    @Override
    public void resetNotificationCount() {
        // Only the count is zeroed; NOTIFICATION_LAST_UPDATE is left as is, so
        // isNotificationCountStale answers as it did before the reset.
        PreferenceUtils.putInt(context, NOTIFICATION_COUNT, 0);
    }

    @Override
    public String getLastCommentedThreadId() {
        return PreferenceUtils.getString2(context, LAST_COMMENTED_THREAD_ID, "");
    }

    @Override
    public void setComplaintListRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_COMPLAINT_LIST, refreshNeeded);
    }

    @Override
    public boolean isTransactionSummarySellingRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_TRANSACTION_SUMMARY_SELLING, false);
    }

    @Override
    public void setComplaintDetailRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_COMPLAINT_DETAIL, refreshNeeded);
    }

    @Override
    public boolean isFavoriteRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_FAVORITE, false);
    }

    @Override
    public long getLastCommentTimestamp() {
        // -1 when no comment has been recorded; otherwise the seconds value written by
        // setLastComment.
        return PreferenceUtils.getLong2(context, LAST_COMMENT_TIMESTAMP, -1);
    }

    @Override
    public boolean isCommentListRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_COMMENT_LIST, false);
    }

    /**
     * The count and its update time are written together; isCartCountStale reads
     * CART_COUNT_LAST_UPDATE.
     */
    @Override
    public void setCartCount(int count) {
        PreferenceUtils.putInt(context, CART_COUNT, count);
        PreferenceUtils.putLong(context, CART_COUNT_LAST_UPDATE, System.currentTimeMillis());
    }

    @Override
    public void setPmRefreshNeeded(boolean refreshNeeded) {
        // Sets the folder flag and the inbox, outbox and notices list flags to the same value; any
        // other folder id keeps its own flag.
        setPmFolderRefreshNeeded(refreshNeeded);
        setPmListRefreshNeeded("inbox", refreshNeeded);
        setPmListRefreshNeeded("outbox", refreshNeeded);
        setPmListRefreshNeeded("notices", refreshNeeded);
    }

    @Override
    public boolean isTransactionSummaryBuyingRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_TRANSACTION_SUMMARY_BUYING, false);
    }

    @Override
    public String getLastCommentContent() {
        return PreferenceUtils.getString2(context, LAST_COMMENT_CONTENT, "");
    }

    @Override
    public void setCategoriesRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_CATEGORIES, refreshNeeded);
    }

    @Override
    public boolean isLastErrorFinishOnConfirm() {
        return PreferenceUtils.getBoolean2(context, LAST_ERROR_FINISH_ON_CONFIRM, false);
    }

    @Override
    public void setNegoListRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_NEGO_LIST, refreshNeeded);
    }

    @Override
    public void setHomeRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_HOME, refreshNeeded);
    }

    public void updateNotificationLastUpdate() {
        // Public, so the notification stamp can be refreshed to the current milliseconds without
        // changing the stored count.
        PreferenceUtils.putLong(context, NOTIFICATION_LAST_UPDATE, System.currentTimeMillis());
    }

    @Override
    public void markPhoneNumberChecked() {
        PreferenceUtils.putLong(context, LAST_CHECKED_PHONE_NUMBER, System.currentTimeMillis());
    }

    @Override
    public void setNotificationSummaryRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_NOTIFICATION_SUMMARY, refreshNeeded);
    }

    @Override
    public boolean isNotificationRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_NOTIFICATION, false);
    }

    @Override
    public void setWriteExternalStoragePermissionAllowClicked(boolean clicked) {
        PreferenceUtils.putBoolean(context, IS_WRITE_EXTERNAL_STORAGE_PERMISSION_ALLOW_CLICKED, clicked);
    }

    @Override
    public boolean isCheckoutListRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_CHECKOUT_LIST, false);
    }

    @Override
    public void setAllRefreshNeeded(boolean refreshNeeded) {
        // The my menu, categories, complaint detail, complaint list and own profile flags are not
        // among these calls and keep their current values.
        setHomeRefreshNeeded(refreshNeeded);
        setPostedProductActiveRefreshNeeded(refreshNeeded);
        setPostedProductSoldOutRefreshNeeded(refreshNeeded);
        setPmRefreshNeeded(refreshNeeded);
        setLapakDetailRefreshNeeded(refreshNeeded);
        setCommentListRefreshNeeded(refreshNeeded);
        setNegoListRefreshNeeded(refreshNeeded);
        setBuyingTransactionRefreshNeeded(refreshNeeded);
        setSellingTransactionRefreshNeeded(refreshNeeded);
        setTransactionSummaryBuyingRefreshNeeded(refreshNeeded);
        setTransactionSummarySellingRefreshNeeded(refreshNeeded);
        setAddressListRefreshNeeded(refreshNeeded);
        setNotificationRefreshNeeded(refreshNeeded);
        setNotificationSummaryRefreshNeeded(refreshNeeded);
        setBankAccountRefreshNeeded(refreshNeeded);
        setCheckoutListRefreshNeeded(refreshNeeded);
        setFavoriteRefreshNeeded(refreshNeeded);
    }

    @Override
    public boolean isBuyingTransactionRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_BUYING_TRANSACTION, false);
    }

    @Override
    public void setPmFolderRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_PM_FOLDER, refreshNeeded);
    }

    @Override
    public void clearLastError() {
        // Writes the Integer.MIN_VALUE code and empty message that getLastError reads as no error,
        // then removes the finish flag so it falls back to false.
        setLastError(new ApiError(Integer.MIN_VALUE, ""), false);
        PreferenceUtils.remove(context, LAST_ERROR_FINISH_ON_CONFIRM);
    }

    @Override
    public long getLastOtpSentTime() {
        // 0 when no OTP has been recorded through setOtpPhoneAvailableAt.
        return PreferenceUtils.getLong2(context, LAST_OTP_SENT, 0);
    }

    @Override
    public void setLastComment(String threadId, String content) {
        PreferenceUtils.putString(context, LAST_COMMENTED_THREAD_ID, threadId);

        PreferenceUtils.putString(context, LAST_COMMENT_CONTENT, content);

        // Stored in seconds, unlike the millisecond cart and notification stamps: 90,500 ms
        // becomes 90.
        long timestamp = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
        PreferenceUtils.putLong(context, LAST_COMMENT_TIMESTAMP, timestamp);
    }

    @Override
    public boolean isNotificationSummaryRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_NOTIFICATION_SUMMARY, false);
    }

    @Override
    public long getOtpPhoneAvailableAt(String phone) {
        // 0 when no time has been stored for this phone, or after clearOtpPhoneAvailability
        // removed it.
        return PreferenceUtils.getLong2(context, formatKey(OTP_PHONE_AVAILABLE_AT, phone), 0);
    }

    @Override
    public boolean isHomeRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_HOME, false);
    }

    @Override
    public Set<String> getRecommendedCategoryIds() {
        // A new empty set when unset; addRecommendedCategoryId copies the result into a list
        // before changing it.
        return PreferenceUtils.getStringSet2(context, RECOMMENDED_CATEGORY_IDS, new HashSet<String>());
    }

    @Override
    public void setAddressListRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_ADDRESS_LIST, refreshNeeded);
    }

    @Override
    public void setWriteExternalStoragePermissionDenied(boolean denied) {
        PreferenceUtils.putBoolean(context, IS_WRITE_EXTERNAL_STORAGE_PERMISSION_DENIED, denied);
    }

    @Override
    public boolean isSellingTransactionRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_SELLING_TRANSACTION, false);
    }

    @Override
    public void setFavoriteRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_FAVORITE, refreshNeeded);
    }

    @Override
    public void clear() {
        // These three keys survive; everything else is wiped, so isSignedOut reads its default
        // true and every refresh flag reads false until set again.
        String[] ignorables = {
                ONBOARDING_SHOWN, IS_WRITE_EXTERNAL_STORAGE_PERMISSION_DENIED, MIGRATED_TO_FCM
        };
        PreferenceUtils.clearExcept(context, ignorables);
    }

    @Override
    public void markSoftUpdateShown() {
        // Seconds, not milliseconds, matching the SECONDS unit that shouldShowSoftUpdate passes to
        // TimeUtils.isToday.
        PreferenceUtils.putLong(context, LAST_SHOW_SOFT_UPDATE_TIMESTAMP, TimeUtils.currentTimeSeconds());
    }

    @Override
    public boolean isWriteExternalStoragePermissionDenied() {
        return PreferenceUtils.getBoolean2(context, IS_WRITE_EXTERNAL_STORAGE_PERMISSION_DENIED, false);
    }

    @Override
    public String getDeviceToken() {
        // Empty string when no token is stored or after removeDeviceToken.
        return PreferenceUtils.getString2(context, GCM_INSTANCE_ID_TOKEN, "");
    }

    @Override
    public boolean isPmListRefreshNeeded(String folderId) {
        // Formats the id exactly as given while the setter trims and lowercases it, so callers
        // must pass the normalized id, e.g. "inbox", to read what the setter wrote.
        return PreferenceUtils.getBoolean2(context, String.format(NEED_REFRESH_PM_LIST, folderId), false);
    }

    /**
     * After removal isCartCountStale reads the default 0 for the update time.
     */
    @Override
    public void clearCartCountLastUpdate() {
        PreferenceUtils.remove(context, CART_COUNT_LAST_UPDATE);
    }

    @Override
    public boolean isPmFolderRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_PM_FOLDER, false);
    }

    @Override
    public long getOtpBankAvailableAt() {
        return PreferenceUtils.getLong2(context, OTP_BANK_AVAILABLE_AT, 0);
    }

    @Override
    public void setPmListRefreshNeeded(String folderId, boolean refreshNeeded) {
        // Blank ids are ignored and nothing is written.
        if (!StringUtils.isBlank(folderId)) {
            // The parameter is reused to hold the full key; " Inbox " becomes
            // need_refresh_pm_list_inbox.
            folderId = String.format(NEED_REFRESH_PM_LIST, folderId.trim().toLowerCase());
            PreferenceUtils.putBoolean(context, folderId, refreshNeeded);
        }
    }

    @Override
    public boolean isCategoriesRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_CATEGORIES, false);
    }

    @Override
    public boolean isComplaintDetailRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_COMPLAINT_DETAIL, false);
    }

    @Override
    public void setOtpBankAvailableAt(long timestamp) {
        PreferenceUtils.putLong(context, OTP_BANK_AVAILABLE_AT, timestamp);
    }

    @Override
    public void addRecommendedCategoryId(String categoryId) {
        // The stored set has no order, so the list follows the set's iteration and index 0 is
        // whichever id it yields first.
        List<String> categoryIds = new ArrayList<>(getRecommendedCategoryIds());
        int maxSize = 5;

        // Caps the set at five ids: with five stored, one is dropped before the new id is added.
        // If the new id is already stored and is not the one dropped, the rewritten set holds
        // four.
        if (categoryIds.size() >= maxSize) {
            // remove from beginning
            categoryIds.remove(0);
        }

        categoryIds.add(categoryId);
        // Rebuilding as a HashSet collapses a repeated id, so below the cap adding an existing id
        // changes nothing.
        PreferenceUtils.putStringSet(context, RECOMMENDED_CATEGORY_IDS, new HashSet<>(categoryIds));
    }

    @Override
    public void setBuyingTransactionRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_BUYING_TRANSACTION, refreshNeeded);
    }

    @Override
    public void setPostedProductSoldOutRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_POSTED_PRODUCT_SOLD_OUT, refreshNeeded);
    }

    @Override
    public void setTransactionSummarySellingRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_TRANSACTION_SUMMARY_SELLING, refreshNeeded);
    }

    @Override
    public boolean isPostedProductSoldOutRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_POSTED_PRODUCT_SOLD_OUT, false);
    }

    @Override
    public boolean isComplaintListRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_COMPLAINT_LIST, false);
    }

    @Override
    public void setMigratedToFcm(boolean migrated) {
        PreferenceUtils.putBoolean(context, MIGRATED_TO_FCM, migrated);
    }

    @Override
    public int getNotificationCount() {
        // 0 before any count is stored and after resetNotificationCount.
        return PreferenceUtils.getInt2(context, NOTIFICATION_COUNT, 0);
    }

    @Override
    public boolean isWriteExternalStoragePermissionAllowClicked() {
        return PreferenceUtils.getBoolean2(context, IS_WRITE_EXTERNAL_STORAGE_PERMISSION_ALLOW_CLICKED, false);
    }

    @Override
    public void setLapakDetailRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_LAPAK_DETAIL, refreshNeeded);
    }

    @Override
    public ApiError getLastError() {
        int code = PreferenceUtils.getInt2(context, LAST_ERROR_CODE, Integer.MIN_VALUE);
        String message = PreferenceUtils.getString2(context, LAST_ERROR_MESSAGE, "");

        // Null only when both parts are at their unset values; a MIN_VALUE code with message "x"
        // still yields an ApiError.
        if (code == Integer.MIN_VALUE && StringUtils.isBlank(message)) {
            return null;
        }

        return new ApiError(code, message);
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        PreferenceUtils.putString(context, PHONE_NUMBER, phoneNumber);
        // Saving a number also stamps LAST_CHECKED_PHONE_NUMBER with the current milliseconds.
        markPhoneNumberChecked();
    }

    @Override
    public boolean isMyMenuRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_MY_MENU, false);
    }

    @Override
    public void setNotificationRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_NOTIFICATION, refreshNeeded);
    }

    @Override
    public boolean isNegoListRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_NEGO_LIST, false);
    }

    @Override
    public void setCheckoutListRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_CHECKOUT_LIST, refreshNeeded);
    }

    @Override
    public void setOtpPhoneAvailableAt(long timestamp, String phone) {
        // Called first so the phone lands in OTP_PHONE_SET and can be cleared later; this also
        // stamps LAST_OTP_SENT.
        addOtpPhone(phone);
        PreferenceUtils.putLong(context, formatKey(OTP_PHONE_AVAILABLE_AT, phone), timestamp);
    }

    @Override
    public void setTransactionSummaryBuyingRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_TRANSACTION_SUMMARY_BUYING, refreshNeeded);
    }

    @Override
    public void clearOtpPhoneAvailability() {
        Set<String> phones = PreferenceUtils.getStringSet2(context, OTP_PHONE_SET, new
                HashSet<String>()
        );

        // Removes both patterned keys for each recorded phone, then the set itself, so a later
        // setOtpPhoneAvailableAt starts a fresh set.
        for (String phone : phones) {
            PreferenceUtils.remove(context, formatKey(OTP_USER_AVAILABLE_AT, phone));
            PreferenceUtils.remove(context, formatKey(OTP_PHONE_AVAILABLE_AT, phone));
        }

        PreferenceUtils.remove(context, OTP_PHONE_SET);
    }

    @Override
    public boolean isSignedOut() {
        // Defaults to true, so a fresh install or a cleared store reads as signed out until
        // setSignedOut(false).
        return PreferenceUtils.getBoolean2(context, IS_SIGNED_OUT, true);
    }

    @Override
    public boolean isLapakDetailRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_LAPAK_DETAIL, false);
    }

    @Override
    public boolean isMigratedToFcm() {
        return PreferenceUtils.getBoolean2(context, MIGRATED_TO_FCM, false);
    }

    @Override
    public boolean isOwnProfileRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_OWN_PROFILE, false);
    }

    @Override
    public boolean isOnboardingShown() {
        return PreferenceUtils.getBoolean2(context, ONBOARDING_SHOWN, false);
    }

    @Override
    public void setSignedOut(boolean signedOut) {
        PreferenceUtils.putBoolean(context, IS_SIGNED_OUT, signedOut);
    }

    @Override
    public void setSellingTransactionRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_SELLING_TRANSACTION, refreshNeeded);
    }

    @Override
    public boolean isNotificationCountStale() {
        // A never-written stamp is read as 0; setNotificationCount and
        // updateNotificationLastUpdate are the writers in this class.
        return TimeUtils.isOlderThan(PreferenceUtils.getLong2(context, NOTIFICATION_LAST_UPDATE, 0),
                TimeUnit.MILLISECONDS, 1, TimeUnit.HOURS);
    }

    @Override
    public boolean isCartCountStale() {
        return TimeUtils.isOlderThan(PreferenceUtils.getLong2(context, CART_COUNT_LAST_UPDATE, 0),
                TimeUnit.MILLISECONDS, 1, TimeUnit.HOURS);
    }

    @Override
    public boolean isAddressListRefreshNeeded() {
        return PreferenceUtils.getBoolean2(context, NEED_REFRESH_ADDRESS_LIST, false);
    }

    @Override
    public void setCommentListRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_COMMENT_LIST, refreshNeeded);
    }

    @Override
    public boolean shouldShowSoftUpdate() {
        // Long.MIN_VALUE marks a stamp never written, which returns true at once; otherwise the
        // seconds stamp from markSoftUpdateShown is tested against today in the default time zone.
        long lastByDefault = Long.MIN_VALUE;
        long last = PreferenceUtils.getLong2(context, LAST_SHOW_SOFT_UPDATE_TIMESTAMP, lastByDefault);

        // shown at most once per day
        return last == lastByDefault || !TimeUtils.isToday(last, TimeUnit.SECONDS,
                TimeZone.getDefault());
    }

    @Override
    public int getCartCount() {
        // 0 before setCartCount; clearCartCountLastUpdate removes only the stamp and leaves this
        // value in place.
        return PreferenceUtils.getInt2(context, CART_COUNT, 0);
    }

    @Override
    public void setOnboardingShown(boolean shown) {
        PreferenceUtils.putBoolean(context, ONBOARDING_SHOWN, shown);
    }

    @Override
    public void setLastError(ApiError error, boolean finishOnConfirm) {
        // error must be non-null; its code and message overwrite the previous pair, and
        // finishOnConfirm is read back by isLastErrorFinishOnConfirm.
        PreferenceUtils.putInt(context, LAST_ERROR_CODE, error.getCode());
        PreferenceUtils.putString(context, LAST_ERROR_MESSAGE, error.getMessage());
        PreferenceUtils.putBoolean(context, LAST_ERROR_FINISH_ON_CONFIRM, finishOnConfirm);
    }

    @Override
    public void setOwnProfileRefreshNeeded(boolean refreshNeeded) {
        PreferenceUtils.putBoolean(context, NEED_REFRESH_OWN_PROFILE, refreshNeeded);
    }
}
