/*
 * Declares the stored app state that screens read and write. Most of it is per-screen refresh
 * flags, each as an is...RefreshNeeded query and a set...RefreshNeeded(boolean) setter. It also
 * covers cart and notification counts with their staleness checks, OTP availability times, the
 * last error, the last comment, the device token, onboarding and soft-update state, and
 * recommended category ids. A getter and its setter are often declared far apart, so look members
 * up by name when adding a pair.
 */
package app.core;

import com.elbelia.core.data.model.ApiError;

import java.util.Set;

/**
 * Contract for the refresh flags and other app state kept between runs. Implementations decide
 * how and where the values are stored.
 */
public interface UserPreferences {
    boolean isBuyingTransactionRefreshNeeded();
    boolean isTransactionSummaryBuyingRefreshNeeded();
    boolean isSellingTransactionRefreshNeeded();
    boolean isLastErrorFinishOnConfirm();
    boolean isWriteExternalStoragePermissionDenied();

    /**
     * The cart count goes with setCartCount, isCartCountStale and clearCartCountLastUpdate.
     */
    int getCartCount();



    void setCartCount(int count);

    boolean isComplaintDetailRefreshNeeded();
    void setFavoriteRefreshNeeded(boolean refreshNeeded);

    void setBuyingTransactionRefreshNeeded(boolean refreshNeeded);

    void setTransactionSummarySellingRefreshNeeded(boolean refreshNeeded);

    /**
     * Takes no phone, unlike setOtpPhoneAvailableAt and getOtpPhoneAvailableAt, which key the time
     * by phone number.
     */
    void clearOtpPhoneAvailability();

    void setSellingTransactionRefreshNeeded(boolean refreshNeeded);


    boolean isCategoriesRefreshNeeded();

    boolean shouldShowSoftUpdate();

    void setOnboardingShown(boolean shown);

    void setCommentListRefreshNeeded(boolean refreshNeeded);




    void setBankAccountRefreshNeeded(boolean refreshNeeded);

    void setNotificationSummaryRefreshNeeded(boolean refreshNeeded);

    void setNegoListRefreshNeeded(boolean refreshNeeded);

    boolean isPmFolderRefreshNeeded();

    boolean isBankAccountRefreshNeeded();

    void setAllRefreshNeeded(boolean refreshNeeded);

    void setCategoriesRefreshNeeded(boolean refreshNeeded);

    void setWriteExternalStoragePermissionDenied(boolean denied);

    void setPmFolderRefreshNeeded(boolean refreshNeeded);

    /**
     * No setter for the device token is declared here, only getDeviceToken and removeDeviceToken.
     */
    String getDeviceToken();

    boolean isNotificationSummaryRefreshNeeded();

    void setTransactionSummaryBuyingRefreshNeeded(boolean refreshNeeded);

    boolean isLapakDetailRefreshNeeded();

    void setWriteExternalStoragePermissionAllowClicked(boolean clicked);

    boolean isOnboardingShown();

    void setSignedOut(boolean signedOut);

    boolean isWriteExternalStoragePermissionAllowClicked();

    void setLapakDetailRefreshNeeded(boolean refreshNeeded);

    /**
     * The folder id is used exactly as given; setPmListRefreshNeeded trims and lowercases it.
     */
    boolean isPmListRefreshNeeded(String folderId);

    /**
     * The time is a long, and getOtpPhoneAvailableAt reads it back by the same phone string.
     */
    void setOtpPhoneAvailableAt(long timestamp, String phone);

    boolean isMyMenuRefreshNeeded();

    /**
     * Along with getLastCommentContent and getLastCommentTimestamp, this reads back what
     * setLastComment writes in one call.
     */
    String getLastCommentedThreadId();

    void setPhoneNumber(String phoneNumber);

    long getLastCommentTimestamp();

    /**
     * The notification count goes with setNotificationCount, resetNotificationCount and
     * isNotificationCountStale.
     */
    int getNotificationCount();

    boolean isCheckoutListRefreshNeeded();

    /** Adds a category id to the recommended ones, which keep at most five. */
    void addRecommendedCategoryId(String categoryId);

    boolean isComplaintListRefreshNeeded();

    void setHomeRefreshNeeded(boolean refreshNeeded);

    /**
     * The thread id and the content are set in one call, with the time, so they change together.
     */
    void setLastComment(String threadId, String content);

    void setComplaintListRefreshNeeded(boolean refreshNeeded);

    void setComplaintDetailRefreshNeeded(boolean refreshNeeded);

    boolean isTransactionSummarySellingRefreshNeeded();

    void clearCartCountLastUpdate();

    /**
     * The last error is carried as an ApiError. getLastError returns the same model type.
     */
    void setLastError(ApiError error, boolean finishOnConfirm);

    /**
     * Looks up the availability time by phone, the same key that setOtpPhoneAvailableAt takes.
     */
    long getOtpPhoneAvailableAt(String phone);

    void setPmRefreshNeeded(boolean refreshNeeded);

    void setOwnProfileRefreshNeeded(boolean refreshNeeded);

    /**
     * Takes no argument, while setPhoneNumber stores the number itself.
     */
    void markPhoneNumberChecked();

    boolean isNegoListRefreshNeeded();

    void clearLastError();

    boolean isCommentListRefreshNeeded();

    boolean isOwnProfileRefreshNeeded();

    /**
     * Returns the ApiError stored by setLastError. clearLastError removes it, and
     * isLastErrorFinishOnConfirm answers for the flag given with it.
     */
    ApiError getLastError();

    void setNotificationRefreshNeeded(boolean refreshNeeded);

    void setAddressListRefreshNeeded(boolean refreshNeeded);

    /**
     * Unlike the phone OTP time, the bank OTP time is a single value with no key, read back by
     * getOtpBankAvailableAt.
     */
    void setOtpBankAvailableAt(long timestamp);

    void removeDeviceToken();

    String getLastCommentContent();

    long getLastOtpSentTime();

    boolean isAddressListRefreshNeeded();

    void setCheckoutListRefreshNeeded(boolean refreshNeeded);

    void setPostedProductSoldOutRefreshNeeded(boolean refreshNeeded);


    /**
     * Paired with isMigratedToFcm.
     */
    void setMigratedToFcm(boolean migrated);

    boolean isPostedProductSoldOutRefreshNeeded();

    boolean isHomeRefreshNeeded();

    void resetNotificationCount();

    boolean isNotificationCountStale();

    void setMyMenuRefreshNeeded(boolean refreshNeeded);

    long getOtpBankAvailableAt();

    boolean isCartCountStale();

    boolean isFavoriteRefreshNeeded();

    boolean isNotificationRefreshNeeded();

    void setNotificationCount(int count);

    void setPostedProductActiveRefreshNeeded(boolean refreshNeeded);

    boolean isPostedProductActiveRefreshNeeded();

    boolean isSignedOut();

    /**
     * Returned as a Set, so an id added more than once appears only once.
     */
    Set<String> getRecommendedCategoryIds();

    boolean isMigratedToFcm();


    /**
     * The refresh flag of one private-message folder's list, keyed by the folder id.
     */
    void setPmListRefreshNeeded(String folderId, boolean refreshNeeded);

    /**
     * Works with shouldShowSoftUpdate, which is the query side of the same state.
     */
    void markSoftUpdateShown();

    void clear();


}
