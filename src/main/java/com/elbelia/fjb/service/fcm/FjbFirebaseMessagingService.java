/*
 * onMessageReceived lets the base service handle every message first. Then, for the four user
 * kinds named by the "type" entry, it passes the "data" entry to showUserNotification. That method
 * parses the payload, saves it as a PushNotification row, reloads every row sharing its
 * notification id, posts one status-bar notification for them and starts
 * UpdateNotificationCountService. The three injected fields are filled in onCreate, so they are
 * null before it runs.
 */
package com.elbelia.fjb.service.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.elbelia.core.service.ElbeliaFirebaseMessagingService;
import com.elbelia.fjb.ElbeliaFjbApplication;
import com.elbelia.fjb.R;
import com.elbelia.fjb.data.model.PushNotificationVM;
import com.elbelia.fjb.features.splash.SplashActivity;
import com.elbelia.fjb.service.notification.UpdateNotificationCountService;

import java.util.List;
import java.util.Map;

import app.core.CacheManager;
import app.core.UserPreferences;
import app.injection.UserSession;
import app.store.PushNotification;

/**
 * The app's FCM entry: the data updates and notification-list pings of the base service, plus the
 * user's transaction, message, complaint and feedback pushes, which are kept and shown in the
 * status bar. Tapping one opens the splash with the push, which routes to its screen.
 */
public class FjbFirebaseMessagingService extends ElbeliaFirebaseMessagingService {
    /**
     * Used for every notification here. On Android O and later the channel is created before each
     * post, and creating an existing channel again keeps the user's settings for it.
     */
    private static final String CHANNEL_ID = "fjb_notifications";

    /**
     * Package-private so FjbFirebaseMessagingServiceInjector can set these.
     */
    CacheManager cacheManager;
    UserPreferences userPreferences;
    UserSession userSession;

    @Override
    public void onCreate() {
        super.onCreate();
        ((ElbeliaFjbApplication) getApplication()).getAppComponent2().injectFirebaseMessagingService(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        // Types outside the four cases below are left entirely to super.onMessageReceived.
        NotificationType type = NotificationType.getInstance(data.get("type"));
        switch (type) {
            case TRANSACTION:
            case PM:
            case COMPLAINT_DISCUSSION:
            case FEEDBACK_RECEIVED:
                // A user's pushes are shown only while that user is signed in.
                if (userSession.isLoggedIn() && data.get("data") != null) {
                    showUserNotification(type, data.get("data"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * A new user group changes what the marketplace data holds for the user, so the cached data
     * is dropped too.
     */
    @Override
    protected void handleUsergroup() {
        super.handleUsergroup();
        cacheManager.clear();
    }

    private void showUserNotification(NotificationType type, String payload) {
        PushNotificationVM received = new PushNotificationVM(type, payload);
        // The payload did not parse: nothing to show.
        if (received.getCode() == null) {
            return;
        }
        // Used as the stored row's unique id, the PendingIntent request code and the status-bar
        // id. All pushes sharing it therefore collapse into one notification, which each new push
        // replaces.
        int notificationId = received.getNotificationId();
        new PushNotification(received.getTitle(), received.getTransactionId(), received.getSubtitle(),
                received.getPmId(), received.getActionUrl(), type.getType(), received.getDeeplink(),
                notificationId).save();

        // Newest first. Several pushes of one kind open their list rather than one item.
        List<PushNotification> stacked = PushNotification.findByUniqueId(notificationId);
        PushNotificationVM latest = new PushNotificationVM.Builder(stacked.get(0)).build();
        // Example: a second push of the same kind finds 2 rows, so this flag is set and setNumber
        // below shows 2.
        latest.setRead(stacked.size() > 1);

        // FLAG_UPDATE_CURRENT puts the newest push into the existing PendingIntent for this
        // request code. A mutability flag such as FLAG_IMMUTABLE is required when targeting
        // Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId,
                SplashActivity.newIntent(this, latest),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        int defaults = 0;
        if (userPreferences.isTransactionSummaryBuyingRefreshNeeded()) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (userPreferences.isSellingTransactionRefreshNeeded()) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }

        // Notification channels exist only from Android O, so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(latest.getDeeplink())
                .setNumber(stacked.size())
                .setDefaults(defaults)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        NotificationManagerCompat.from(this).notify(notificationId, builder.build());

        // Started after every shown push, including one that replaces an earlier notification.
        startService(UpdateNotificationCountService.createIntent(this));
    }
}
