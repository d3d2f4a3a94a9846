/*
 * Reads the stored device token on the IntentService worker thread and, only when it is not blank,
 * asks the server to unregister it for this package, blocking for the reply. A blank token skips
 * the call and marks the migration done at once.
 */
package com.elbelia.fjb.service.fcm;

import android.content.Context;
import android.content.Intent;

import com.elbelia.fjb.service.BaseIntentService;

import app.core.UserPreferences;
import app.util.StringUtils;

/**
 * Moves a signed-in user from the old per-device push registration to FCM topics: the device
 * token registered before is removed from the server, then the migration is marked done. On a
 * failure nothing is marked, so the next launch tries again.
 */
public class FcmMigrationService extends BaseIntentService {

    private static final String TAG = FcmMigrationService.class.getName();

    public FcmMigrationService() {
        super(TAG);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, FcmMigrationService.class);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        UserPreferences preferences = getComponent().getUserPreferences();
        try {
            String deviceToken = preferences.getDeviceToken();
            if (!StringUtils.isBlank(deviceToken)) {
                getComponent().getPhonePostRepository()
                        .unregisterPushNotification(getPackageName(), deviceToken)
                        .toBlocking().first();
            }
            // Reached only if the unregister call emitted or was skipped; an error or an empty
            // reply throws past this line.
            preferences.setMigratedToFcm(true);
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }
}
