package app.core;

import com.elbelia.core.data.model.ApiError;

import java.util.Set;

/**
 * Contract for user settings and session state. Implementations decide how and where the values
 * are stored.
 */
public interface UserPreferences {
    boolean isSearchHistoryOn();
    boolean isNotificationSound();
    boolean isVibrateEnabled();
    boolean isLocationEnabled();
    boolean isPinEnabled();

    int getFontSize();



    void setFontSize(int fontSize);

    boolean isRatingPrompted();
    void setWifiOnly(boolean wifiOnly);

    void setPushEnabled(boolean pushEnabled);

    void setPromoBannerShown(boolean shown);

    void resetOnboarding();

    void setHighQuality(boolean highQuality);


    boolean isReadReceipts();

    boolean isTypingIndicator();

    void setTypingIndicator(boolean enabled);

    void setReadReceipts(boolean enabled);




    void setCompactView(boolean compactView);

    void setAutoPlay(boolean autoPlay);

    void setLocationEnabled(boolean enabled);

    boolean isCompactMode();

    boolean isDebugMode();

    void setSearchHistory(boolean searchHistory);

    void setNotificationSound(boolean notificationSound);

    void setVibrate(boolean vibrate);

    void setPinEnabled(boolean pinEnabled);

    String getDeviceToken();

    boolean isSignedIn();

    void setCrashReporting(boolean crashReporting);

    boolean isDarkTheme();

    void setDarkTheme(boolean darkTheme);

    boolean isLocked();

    void setLocked(boolean b);

    boolean isOffline();

    void setOffline(boolean offline);

    /**
     * The pin is passed as a string, so any leading zeros survive.
     */
    boolean isPinLockedFor(String pin);

    void saveTimestampFor(long timestamp, String type);

    boolean isAvatarSet();

    String getUserEmail();

    void setAvatarUrl(String url);

    long getLastSyncTime();

    int getSelectedTab();

    boolean hasPending();

    /** Set Country */
    void setCountry(String country);

    boolean isEmailSubscribed();

    void setMarketingOptIn(boolean optIn);

    /**
     * The user name and the token are set in one call, so they change together.
     */
    void setCredentials(String userName, String authToken);

    void setEmailVerified(boolean verified);

    void setFirstLaunchFlag(boolean firstLaunchFlag);

    boolean isFirstLaunch();

    void flushPending();

    /**
     * The account type is carried as an ApiError. getAccountType returns the same model type.
     */
    void setAccountType(ApiError apiError, boolean alsoSetActive);

    long getLongFor(String timestamp);

    void setInboxNotifications(boolean inboxNotifications);

    void setShowOnline(boolean showOnline);

    void logout();

    boolean isRequestInFlight();

    void markOnboardingDone();

    boolean isHapticEnabled();

    boolean isMuted();

    ApiError getAccountType();

    void setPhoneVerified(boolean phoneVerified);

    void setSyncPending(boolean syncPending);

    void setCacheExpiry(long expiryMillis);

    void resetSession();

    String getAuthToken();

    long getLastRefreshTime();

    boolean isSyncPending();

    void setSyncOnLaunch(boolean syncOnLaunch);

    void setRatingPrompted(boolean ratingPrompted);


    void setTutorialSeen(boolean tutorialSeen);

    boolean isTutorialSeen();

    boolean isAnalyticsOptOut();

    void resetCounters();

    boolean isAlertsEnabled();

    void setAlertsEnabled(boolean alertsEnabled);

    long getLastSeenTime();

    boolean isDownloadWhenIdle();

    boolean isGuest();

    boolean isAutoPlayOn();

    void setLastTabIndex(int tabIndex);

    void setBannerShown(boolean bannerShown);

    boolean isBannerShown();

    boolean isCrashReporting();

    Set<String> getRecentSearches();

    boolean isHighQuality();


    /**
     * A generic boolean switch keyed by name, for flags that have no dedicated setter.
     */
    void setFlagFor(String flag, boolean enabled);

    void refresh();

    void clear();


}
