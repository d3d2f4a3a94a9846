/*
 * Receives Firebase data messages and turns them into local cache invalidation. onCreate takes
 * four stores from the application's app component. onMessageReceived then reads the payload map:
 * for type "update", handleUpdateMessage maps the "item" key to a SyncTable and calls one handler,
 * while type "notification" only sends a local broadcast. Each handler clears or reloads some of
 * the shared stores, marks a key stale, starts a background intent service or sends a
 * LocalBroadcastManager intent, in varying combinations. Android calls onCreate before any message
 * arrives, so the store fields are set by the time a handler reads them.
 */
package com.elbelia.core.service;

import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elbelia.core.enums.SyncTable;
import com.elbelia.core.ui.activity.ElbeliaApplication;

import logging.Logger;

import app.prefs.SessionStore;
import app.prefs.UserSettingsStore;

import java.util.Map;

import app.util.IntentActions;
import app.util.StringUtils;

import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;

import app.feed.Pair;

public class ElbeliaFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The four store fields are assigned only in onCreate and are then shared by every handler
     * below.
     */
    private UserSettingsStore userSettings;
    private SessionStore sessionManager;
    private CacheDatabaseAccess preferenceStore;
    private ReferenceDataSource dataRepository;

    private void handleUpdateMessage(final Map<String, String> data) {
        try {
            // Both values are parsed before dispatch. A missing or non-numeric last_update makes
            // Long.parseLong throw, and a null from getInstance would make the switch throw; in
            // either case no handler runs and the catch below prints the stack trace.
            Pair<SyncTable, Long> item = new Pair<>(SyncTable.getInstance(data.get("item")), Long.parseLong(data.get("last_update")));
            // Each listed SyncTable constant maps to exactly one handler; a constant without a
            // case falls through, and the message is ignored.
            switch (item.getFirst()) {
                case AVATAR:
                    handleAvatar();
                    break;
                case BANK:
                    handleBank();
                    break;
                case BI_BANK:
                    handleBiBank();
                    break;
                case USERGROUP:
                    handleUsergroup();
                    break;
                case SMILEY:
                    handleSmiley();
                    break;
                case CATEGORIES:
                    handleCategories();
                    break;
                case FJB_USER_PERMISSION:
                    handleFjbUserPermission();
                    break;
                case PHONE_STATUS:
                    handlePhoneStatus();
                    break;
                case EMAIL_STATUS:
                    handleEmailStatus();
                    break;
                case PROVINCE:
                    handleProvince();
                    break;
                case CHANNELS:
                    handleChannels();
                    break;
                case CREATOR:
                    handleCreator();
                    break;
                case COUNTRY:
                    handleCountry();
                    break;
                case LAPAK_INFO:
                    handleLapakInfo();
                    break;
                case PROVINCE_JB:
                    handleProvinceJb();
                    break;
                case CITY_JB:
                    handleCityJb();
                    break;
                case USER_OPTION:
                    handleUserOption();
                    break;
                case AREA_JB:
                    handleAreaJb();
                    break;
                case LAPAK_SETTINGS:
                    handleLapakSettings();
                    break;
                case FORUM_SETTING:
                    handleForumSetting();
                    break;
                case TIPS:
                    handleTips();
                    break;
                case EMAIL:
                    // EMAIL and PHONE_NUMBER are the only items that pass an extra payload value
                    // to their handler, or null when the key is absent.
                    handleEmail(data.containsKey("email") ? data.get("email") : null);
                    break;
                case PHONE_NUMBER:
                    handlePhoneNumber(data.containsKey("phone_number") ? data.get("phone_number") : null);
                    break;
                case ELBELIA_BANK:
                    handleElbeliaBank();
                    break;
                case ELBELIA_PRODUCTS:
                    handleElbeliaProducts();
                    break;
                case TOP_KEYWORD:
                    handleTopKeyword();
                    break;
            }
        } catch (Exception e) {
            // Any Exception from parsing or from a handler stops here after printing, so one bad
            // message does not propagate out of onMessageReceived.
            e.printStackTrace();
        }
    }

    /**
     * Clears the session's user group first, then reads the user id through the app component's
     * session store and writes it to the cache store under "user"; a blank id leaves the cached
     * "user" entry as it was.
     */
    private void syncUserProfile() {
        sessionManager.clearUserGroup();
        String userId = ((ElbeliaApplication) getApplication()).getAppComponent().getSessionStore().getUserId();
        if (!StringUtils.isBlank(userId)) {
            preferenceStore.putString("user", userId);
        }
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered in this app's process, and
     * delivery happens asynchronously, after the calling handler has returned.
     */
    private void broadcastAction(String action) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
    }

    /**
     * Clears the creator flag before starting GetUserIntentService, whose worker thread blocks on
     * the repository's current-user fetch; the flag is already cleared whether or not that fetch
     * later succeeds.
     */
    private void fetchUserInBackground() {
        sessionManager.clearCreatorFlag();
        startService(new Intent(this, GetUserIntentService.class));
    }

    private void clearCachedData() {
        dataRepository.clearAll();
    }

    private void clearForumCategoryPermission() {
        userSettings.clearForumCategoryPermission();
    }

    private void invalidateCache() {
        dataRepository.resetCache();
    }

    private void clearLapakSettings() {
        userSettings.clearLapakSettings();
    }

    private void refreshSmileyCache() {
        dataRepository.reloadSmileys();
    }

    /**
     * Unlike the reload handlers, products are not reloaded here; the "elbelia_products" cache
     * entry is only marked stale before the broadcast.
     */
    private void handleElbeliaProducts() {
        preferenceStore.setStale("elbelia_products");
        broadcastAction(IntentActions.productsInvalidated);
    }

    protected void handleSmiley() {
        refreshSmileyCache();
        broadcastAction(IntentActions.smileysInvalidated);
    }

    protected void handleTips() {
        dataRepository.reloadTips();
    }

    protected void handleTopKeyword() {
        broadcastAction(IntentActions.topKeywordsInvalidated);
    }

    /**
     * Clears the cached hide-ads option and starts GetUserOptionsIntentService, then broadcasts at
     * once, since startService does not wait for that service to run.
     */
    protected void handleUserOption() {
        userSettings.clearHideAdsOption();
        startService(new Intent(this, GetUserOptionsIntentService.class));
        broadcastAction(IntentActions.userOptionsInvalidated);
    }

    /**
     * A user-group change touches the most state of any item: profile id, FJB and lapak
     * permissions and settings, smileys, all cached reference data and forum category permission.
     * The broadcast is sent last, after every one of those steps.
     */
    protected void handleUsergroup() {
        syncUserProfile();
        handleFjbUserPermission();
        clearLapakSettings();
        refreshSmileyCache();
        clearCachedData();
        clearForumCategoryPermission();
        broadcastAction(IntentActions.userGroupInvalidated);
    }

    protected void handleAreaJb() {
        dataRepository.reloadAreaJb();
    }

    /**
     * Avatar, email and phone-number updates share this same profile sync and differ only in the
     * action they broadcast.
     */
    protected void handleAvatar() {
        syncUserProfile();
        broadcastAction(IntentActions.avatarInvalidated);
    }

    protected void handleBank() {
        dataRepository.reloadBank();
    }

    protected void handleBiBank() {
        dataRepository.reloadBiBank();
    }

    /**
     * Clears all cached reference data, not only categories, before broadcasting.
     */
    protected void handleCategories() {
        clearCachedData();
        broadcastAction(IntentActions.categoriesInvalidated);
    }

    /**
     * Resets the reference cache without sending any broadcast.
     */
    protected void handleChannels() {
        invalidateCache();
    }

    protected void handleCityJb() {
        dataRepository.reloadCityJb();
    }

    protected void handleCountry() {
        dataRepository.reloadCountry();
        broadcastAction(IntentActions.countriesInvalidated);
    }

    protected void handleCreator() {
        fetchUserInBackground();
    }

    /**
     * Sets the session email status to 1 before broadcasting; handlePhoneStatus does the same for
     * the phone status.
     */
    protected void handleEmailStatus() {
        sessionManager.setEmailStatus(1);
        broadcastAction(IntentActions.emailStatusInvalidated);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        userSettings = ((ElbeliaApplication) getApplication()).getAppComponent().getUserSettingsStore();
        sessionManager = ((ElbeliaApplication) getApplication()).getAppComponent().getSessionStore();
        preferenceStore = ((ElbeliaApplication) getApplication()).getAppComponent().getCacheDatabaseAccess();
        dataRepository = ((ElbeliaApplication) getApplication()).getAppComponent().getReferenceDataSource();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Android runs this method off the main thread, which is why the debug toast below is
        // posted to the main looper; data is final so the Runnable can capture it.
        super.onMessageReceived(remoteMessage);
        final Map<String, String> data = remoteMessage.getData();
        // A message whose data map is empty, such as a notification-only message, is ignored
        // entirely.
        if (data.size() > 0) {
            Logger.d("Message data payload: " + data);
            if (ElbeliaApplication.isDebug) {
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Silent push :" + data.toString(), Toast.LENGTH_LONG).show();
                    }
                });
            }
            // Comparing from the literal side tolerates a missing type; any type other than
            // "update" or "notification" does nothing beyond the log line.
            String type = data.get("type");
            if ("update".equals(type)) {
                handleUpdateMessage(data);
            } else if ("notification".equals(type)) {
                Logger.d("Silent push notification list received");
                broadcastAction(IntentActions.newNotificationAvailable);
            }
        }
    }

    protected void handleEmail(String email) {
        syncUserProfile();
        broadcastAction(IntentActions.emailInvalidated);
    }

    protected void handleFjbUserPermission() {
        // Also reached from handleUsergroup, so a user-group change clears the FJB category
        // permission as well.
        userSettings.clearFjbCategoryPermission();
    }

    protected void handleForumSetting() {
        userSettings.clearForumSettings();
        broadcastAction(IntentActions.forumSettingsInvalidated);
    }

    protected void handleElbeliaBank() {
        dataRepository.reloadElbeliaBank();
    }

    protected void handleLapakInfo() {
        dataRepository.reloadLapakInfo();
    }

    protected void handleLapakSettings() {
        // The same clear that handleUsergroup performs, here without any broadcast.
        clearLapakSettings();
    }

    protected void handlePhoneNumber(final String phoneNumber) {
        syncUserProfile();
        broadcastAction(IntentActions.phoneNumberInvalidated);
    }

    protected void handlePhoneStatus() {
        sessionManager.setPhoneStatus(1);
        broadcastAction(IntentActions.phoneNumberStatusInvalidated);
    }

    protected void handleProvinceJb() {
        dataRepository.reloadProvinceJb();
    }

    protected void handleProvince() {
        // Reloads the forum province list, a separate list from the one handleProvinceJb reloads.
        dataRepository.reloadProvinceForum();
        broadcastAction(IntentActions.provincesInvalidated);
    }
}
