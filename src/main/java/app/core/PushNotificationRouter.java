/*
 * Opens the screen a push notification points to. routePushNotification picks one of four private
 * routers by notification type. Each router first calls setSource("") on the given RouteCallback,
 * then starts screens through AndroidUtils.startIntents with a MainActivity intent and, in some
 * branches, list intents. For complaints, feedback and private messages the read flag chooses the
 * branch: a read notification opens a list screen, and an unread one opens a detail screen built
 * from the notification's title. The result is true when a route was started and false otherwise.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.elbelia.fjb.data.model.PushNotificationVM;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailActivity;
import com.elbelia.fjb.features.complaint.list.ComplaintListActivity;
import com.elbelia.fjb.features.feedback.FeedbackScope;
import com.elbelia.fjb.features.feedback.list.FeedbackListActivity;
import com.elbelia.fjb.features.notification.list.NotificationListActivity;
import com.elbelia.fjb.features.notification.summary.NotificationSummaryLabel;
import com.elbelia.fjb.features.pm.detail.PrivateMessageDetailActivity;
import com.elbelia.fjb.features.pm.list.PrivateMessageListActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;
import com.elbelia.fjb.features.transaction.list.TransactionListActivity;
import com.elbelia.fjb.features.transaction.list.TransactionSide;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryActivity;

import app.util.AndroidUtils;

public class PushNotificationRouter {

    public static boolean routePushNotification(Context context, PushNotificationVM data, RouteCallback source) {
        // Null data routes nothing and reports false.
        if (data == null) {
            return false;
        }

        switch (data.getType()) {
            case COMPLAINT_DISCUSSION:
                return routeComplaint(context, data, source);
            case FEEDBACK_RECEIVED:
                return routeFeedback(context, data, source);
            case PM:
                return routePrivateMessage(context, data, source);
            case TRANSACTION:
                return routeNotificationSummary(context, data, source);
            // Any other type is not handled here and reports false.
            default:

                return false;
        }
    }

    private static boolean routeComplaint(Context context, PushNotificationVM data, RouteCallback source) {
        // The callback's source is cleared before navigating, the same way in every route.
        source.setSource("");
        if (data.isRead()) {
            AndroidUtils.startIntents(context,
                    ComplaintListActivity.createIntent(context),
                    MainActivity.createIntent(context));
        } else {
            // For an unread complaint the detail screen is the target, and MainActivity and the
            // complaint list are passed as the further intents.
            AndroidUtils.startIntents(context,
                    ComplaintDetailActivity.createIntent(context, data.getTitle()),
                    new Intent[]{
                            MainActivity.createIntent(context),
                            ComplaintListActivity.createIntent(context)
                    });
        }
        return true;
    }

    private static boolean routeFeedback(Context context, PushNotificationVM data, RouteCallback source) {
        source.setSource("");

        if (data.isRead()) {
            AndroidUtils.startIntents(context,
                    FeedbackListActivity.createIntent(context, FeedbackScope.OWN, data.getMessage()),
                    MainActivity.createIntent(context));
        } else {
            AndroidUtils.startIntents(context,
                    TransactionDetailActivity.createIntent(context, data.getTitle()),
                    new Intent[]{
                            MainActivity.createIntent(context),
                            TransactionSummaryActivity.createIntent(context, TransactionSide.SELL),
                            TransactionListActivity.buildSellIntent(context)
                    });
        }
        return true;
    }

    private static boolean routePrivateMessage(Context context, PushNotificationVM data, RouteCallback source) {

        source.setSource("");

        // The pm id picks the folder for the list. For unread messages it also identifies the
        // detail screen, together with the title.
        if (data.isRead()) {
            AndroidUtils.startIntents(context,
                    PrivateMessageListActivity.createIntentWithFolder(context, data.getPmId()),
                    MainActivity.createIntent(context));
        } else {
            AndroidUtils.startIntents(context,
                    PrivateMessageDetailActivity.createIntent(context, data.getPmId(), data.getTitle()),
                    new Intent[]{
                            MainActivity.createIntent(context),
                            PrivateMessageListActivity.createIntentWithFolder(context, data.getPmId())
                    });
        }
        return true;
    }

    private static boolean routeNotificationSummary(Context context, PushNotificationVM data, RouteCallback source) {
        source.setSource("");

        if (data.isRead()) {
            // A read notification looks up a label by its transaction id. NOT_MAPPED gives an
            // empty label, so getString is only called for a mapped id.
            NotificationSummaryLabel summaryLabel = NotificationSummaryLabel.getInstance(data.getTransactionId());
            String actionLabel = (summaryLabel != NotificationSummaryLabel.NOT_MAPPED) ?
                    context.getString(summaryLabel.getStringResId()) : "";

            AndroidUtils.startIntents(context,
                    NotificationListActivity.createIntentForAction(context, data.getTransactionId(), actionLabel),
                    MainActivity.createNotificationIntent(context));
        } else {

            // For an unread notification the list opens for the title, transaction id and pm id.
            // Like the read branch, it goes with MainActivity.createNotificationIntent rather than
            // createIntent.
            AndroidUtils.startIntents(context,
                    NotificationListActivity.createIntentForNotification(context, data.getTitle(), data.getTransactionId(), data.getPmId()),
                    MainActivity.createNotificationIntent(context));
        }
        return true;
    }

}
