/*
 * Hosts a NotificationListFragment and acts as its NotificationActionListener. It turns row taps
 * and push-notification opens into navigation to the transaction, buy-now status, wallet, nego and
 * complaint detail screens. createIntentForAction builds a launch intent for a filtered list;
 * createIntentForNotification also sets the open-detail flag. onCreate and onNewIntent hand those
 * extras to the fragment, which calls back into openPushNotification. Before each navigation the
 * tracker source is reset to an empty string, and some branches also log an event.
 */
package com.elbelia.fjb.features.notification.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.elbelia.core.enums.TransactionAction;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;
import com.elbelia.fjb.features.buynowstatus.BuyNowStatusActivity;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailActivity;
import com.elbelia.fjb.features.nego.detail.NegoDetailActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;
import com.elbelia.fjb.features.wallet.summary.WalletSummaryActivity;

import app.feed.ActivityItem;
import app.feed.ExpiringEntry;
import app.feed.Settlement;
import app.feed.Trade;
import app.feed.WeightedItem;
import app.util.AndroidUtils;

public class NotificationListActivity extends ToolbarActivity implements NotificationListFragment.NotificationActionListener {

    /**
     * Intent extra keys. onCreate and onNewIntent read back the same keys that the two factory
     * methods write.
     */
    private static final String EXTRA_ACTION_ID = "com.elbelia.fjb.extras.EXTRA_ACTION_ID";
    private static final String EXTRA_NOTIFICATION_ID = "com.elbelia.fjb.extras.EXTRA_NOTIFICATION_ID";
    private static final String EXTRA_NOTIFICATION_NAME = "com.elbelia.fjb.extras.EXTRA_NOTIFICATION_NAME";
    private static final String EXTRA_DATA_ID = "com.elbelia.fjb.extras.EXTRA_DATA_ID";
    private static final String EXTRA_OPEN_DETAIL = "com.elbelia.fjb.extras.EXTRA_OPEN_DETAIL";
    /**
     * Tag used to find the fragment again after the activity is recreated, so onCreate reuses the
     * restored instance instead of building a new one.
     */
    private static final String NOTIFICATION_LIST_FRAGMENT_TAG = "NOTIFICATION_LIST_FRAGMENT_TAG";

    private boolean isOpenDetailRequested(Intent intent) {
        // Defaults to false, so intents from createIntentForAction, or any intent without the
        // extra, show the list instead of opening a detail.
        return intent.getBooleanExtra(EXTRA_OPEN_DETAIL, false);
    }

    /**
     * Builds an intent for a list filtered by actionId; onCreate uses notificationName as the
     * toolbar title.
     */
    public static Intent createIntentForAction(Context context, String actionId, String notificationName) {
        Intent intent = new Intent(context, NotificationListActivity.class);
        intent.putExtra(EXTRA_ACTION_ID, actionId);
        intent.putExtra(EXTRA_NOTIFICATION_NAME, notificationName);

        return intent;
    }

    public static Intent createIntentForNotification(Context context, String id, String actionId, String dataId) {
        final Intent intent = new Intent(context, NotificationListActivity.class);
        intent.putExtra(EXTRA_NOTIFICATION_ID, id);
        intent.putExtra(EXTRA_ACTION_ID, actionId);
        intent.putExtra(EXTRA_DATA_ID, dataId);
        // This flag makes onCreate build the fragment with newInstanceForNotification, and makes
        // onNewIntent forward the ids to an existing fragment. No name extra is set, so the
        // toolbar title read in onCreate is null.
        intent.putExtra(EXTRA_OPEN_DETAIL, true);

        return intent;
    }

    @Override
    public void onNotificationSelected(ExpiringEntry notification) {
        ActivityItem profile = notification.getProfile();

        // A row without a profile is ignored, so tapping it does nothing.
        if (profile == null) {
            return;
        }
        TransactionAction transactionAction = notification.getStatus();
        // A switch on a null enum throws NullPointerException, so getStatus() must not return
        // null.
        switch (transactionAction) {
            // A finished transaction opens the wallet summary, not the transaction, and logs no
            // event.
            case TRANSACTION_FINISHED:
                tracker.setSource("");
                startActivity(WalletSummaryActivity.newIntent(this));

                break;
            // These four statuses log the same feedback event and open the transaction detail for
            // the profile id. Any status not listed here falls to default, and nothing happens.
            case PAYMENT_VERIFIED_HERCULES:
            case ORDER_SENT:
            case PAYMENT_REMINDER:
            case WAITING_FOR_FEEDBACK:
                tracker.trackEvent(R.string.notificationlist_ga_event_feedback_category,
                        R.string.notificationlist_ga_event_feedback_action,
                        R.string.notificationlist_ga_event_feedback_label);

                tracker.setSource("");
                startActivity(TransactionDetailActivity.createIntent(this, profile.getId()));

                break;

            // Buy Now Notification
            case BUY_NOW_HERCULES_CONFIRMATION:
                // Same destination as the cases above, but a buy-now event is logged instead.
                tracker.trackEvent(R.string.notificationlist_ga_event_buynow_category,
                        R.string.notificationlist_ga_event_buynow_action,
                        R.string.notificationlist_ga_event_buynow_label);

                tracker.setSource("");
                startActivity(TransactionDetailActivity.createIntent(this, profile.getId()));
                break;

            // Approved and rejected buy-now each open the status screen through a different
            // intent, and neither logs an event.
            case BUY_NOW_APPROVED:
                tracker.setSource("");
                startActivity(BuyNowStatusActivity.newApprovedIntent(this, profile.getId()));

                break;

            case BUY_NOW_REJECTED:
                tracker.setSource("");
                startActivity(BuyNowStatusActivity.newRejectedIntent(this, profile.getId()));

                break;

            default:
                break;
        }
    }

    @Override
    public void cancelNotification(String notificationId) {
        // An id that does not parse as an int maps to -1, which is skipped. For example, "abc"
        // gives -1 and nothing is cancelled, while "42" cancels system notification 42 and removes
        // entry 42 from the notification store.
        int notificationIdAsInt = AndroidUtils.parseIntOrDefault(notificationId, -1);

        if (notificationIdAsInt != -1) {
            NotificationManagerCompat.from(this).cancel(notificationIdAsInt);
            getComponent().notificationStore().remove(notificationIdAsInt);
        }
    }

    @Override
    public void openPushNotification(TransactionAction transactionAction, String uniqueIdentifier) {
        // Routes like onNotificationSelected, but is keyed by the push action and an id from the
        // push payload. Each handled case calls finish(), so going back skips this list.
        // WAITING_FOR_FEEDBACK and any other unlisted action fall to default, open nothing and
        // leave the activity open.
        switch (transactionAction) {
            case PAYMENT_VERIFIED_HERCULES:
            case ORDER_SENT:
            case PAYMENT_REMINDER:
                // Invoice
                tracker.setSource("");
                startActivity(TransactionDetailActivity.createIntent(this, uniqueIdentifier));
                finish();

                break;

            case BUY_NOW_HERCULES_CONFIRMATION:
                // Buy Now
                tracker.trackEvent(R.string.notificationlist_ga_event_push_category,
                        R.string.notificationlist_ga_event_nego_action,
                        R.string.notificationlist_ga_event_push_label_buynow);

                tracker.setSource("");
                startActivity(TransactionDetailActivity.createIntent(this, uniqueIdentifier));
                finish();

                break;

            case TRANSACTION_FINISHED:
                tracker.setSource("");
                startActivity(WalletSummaryActivity.newIntent(this));
                finish();

                break;

            case BUY_NOW_APPROVED:
                tracker.setSource("");
                startActivity(BuyNowStatusActivity.newApprovedIntent(this, uniqueIdentifier));
                finish();

                break;

            case BUY_NOW_REJECTED:
                tracker.setSource("");
                startActivity(BuyNowStatusActivity.newRejectedIntent(this, uniqueIdentifier));
                finish();

                break;

            case NEGO_CREATED:
            case NEGO_REJECTED:
            case NEGO_APPROVED:
                // This inner switch only chooses the event label; all three nego actions then open
                // the same nego detail. NEGO_CREATED takes the default label.
                switch (transactionAction) {
                    case NEGO_REJECTED:
                        tracker.trackEvent(R.string.notificationlist_ga_event_push_category,
                                R.string.notificationlist_ga_event_push_action,
                                R.string.notificationlist_ga_event_push_label_negorejected);
                        break;

                    case NEGO_APPROVED:
                        tracker.trackEvent(R.string.notificationlist_ga_event_push_category,
                                R.string.notificationlist_ga_event_push_action,
                                R.string.notificationlist_ga_event_push_label_negoapproved);
                        break;

                    default:
                        tracker.trackEvent(R.string.notificationlist_ga_event_push_category,
                                R.string.notificationlist_ga_event_push_action,
                                R.string.notificationlist_ga_event_push_label_nego);
                        break;
                }

                tracker.setSource("");
                startActivity(NegoDetailActivity.newIntent(this, uniqueIdentifier));
                finish();

                break;

            // New complaints and finished complaints (release or refund) open the same complaint
            // detail but log different events.
            case CASE_SENT:
                tracker.trackEvent(R.string.notificationlist_ga_event_complaint_category,
                        R.string.notificationlist_ga_event_complaint_action,
                        R.string.notificationlist_ga_event_complaint_label);

                tracker.setSource("");
                startActivity(ComplaintDetailActivity.createIntent(this, uniqueIdentifier));
                finish();

                break;

            case CASE_FINISHED_RELEASE:
            case CASE_FINISHED_REFUND:
                tracker.trackEvent(R.string.notificationlist_ga_event_closedcase_category,
                        R.string.notificationlist_ga_event_closedcase_action,
                        R.string.notificationlist_ga_event_closedcase_label);

                tracker.setSource("");
                startActivity(ComplaintDetailActivity.createIntent(this, uniqueIdentifier));
                finish();

                break;

            default:
                // no op
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // custom title
        String title = getIntent().getStringExtra(EXTRA_NOTIFICATION_NAME);
        setToolbarTitle(title);

        // After the activity is recreated, the restored fragment is found under this tag. A new
        // fragment is built only on first creation, and its arguments then come from the launch
        // intent.
        NotificationListFragment listFragment = (NotificationListFragment) findFragmentByTag(NOTIFICATION_LIST_FRAGMENT_TAG);

        // check from different sources
        if (listFragment == null) {
            if (isOpenDetailRequested(getIntent())) {
                listFragment = NotificationListFragment.newInstanceForNotification(getIntent().getStringExtra(EXTRA_NOTIFICATION_ID),
                        getIntent().getStringExtra(EXTRA_ACTION_ID),
                        getIntent().getStringExtra(EXTRA_DATA_ID));
            } else {
                listFragment = NotificationListFragment.newInstanceForAction(getIntent().getStringExtra(EXTRA_ACTION_ID));
            }
        }

        // Runs on every onCreate, including when a restored fragment was found.
        replaceFragment(listFragment, NOTIFICATION_LIST_FRAGMENT_TAG);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The existing fragment opens the detail of the new intent's notification.
        if (isOpenDetailRequested(intent)) {
            NotificationListFragment listFragment = (NotificationListFragment) findFragmentByTag(NOTIFICATION_LIST_FRAGMENT_TAG);

            if (listFragment != null) {
                listFragment.openFromArguments(NotificationListFragment.newInstanceForNotification(
                        intent.getStringExtra(EXTRA_NOTIFICATION_ID), intent.getStringExtra(EXTRA_ACTION_ID),
                        intent.getStringExtra(EXTRA_DATA_ID)).getArguments());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // sign in is required if not yet verified
        if (!isVerified()) {
            startSignIn();
        }
    }

    @Override
    public void onComplaintSelected(WeightedItem complaint) {
        // A complaint without a target is ignored, because the detail screen needs the target's
        // id.
        if (complaint.getTarget() == null) {
            return;
        }

        TransactionAction transactionAction = complaint.getStatus();

        // Only CASE_SENT and the two finished cases log an event; a complaint with any other
        // status still opens the complaint detail.
        if (transactionAction == TransactionAction.CASE_SENT) {
            tracker.trackEvent(R.string.notificationlist_ga_event_complaint_category,
                    R.string.notificationlist_ga_event_complaint_action,
                    R.string.notificationlist_ga_event_complaint_label);
        } else if (transactionAction == TransactionAction.CASE_FINISHED_REFUND
                || transactionAction == TransactionAction.CASE_FINISHED_RELEASE) {
            tracker.trackEvent(R.string.notificationlist_ga_event_closedcase_category,
                    R.string.notificationlist_ga_event_closedcase_action,
                    R.string.notificationlist_ga_event_closedcase_label);
        }

        tracker.setSource("");
        startActivity(ComplaintDetailActivity.createIntent(this, complaint.getTarget().getId()));
    }

    @Override
    public void onNegoSelected(Settlement nego) {
        Trade trade = nego.getTrade();

        // A nego without a trade is ignored.
        if (trade == null) {
            return;
        }

        // Every status opens the same nego detail for trade.getId(). The status only chooses which
        // event is logged, and default covers every status other than APPROVED and REJECTED.
        switch (trade.getStatus2()) {
            case APPROVED:
                tracker.trackEvent(R.string.notificationlist_ga_event_negoapproved_category,
                        R.string.notificationlist_ga_event_negoapproved_action,
                        R.string.notificationlist_ga_event_negoapproved_label);

                tracker.setSource("");
                startActivity(NegoDetailActivity.newIntent(this, trade.getId()));

                break;

            case REJECTED:
                tracker.trackEvent(R.string.notificationlist_ga_event_negorejected_category,
                        R.string.notificationlist_ga_event_negorejected_action,
                        R.string.notificationlist_ga_event_negorejected_label);

                tracker.setSource("");
                startActivity(NegoDetailActivity.newIntent(this, trade.getId()));

                break;

            default:
                tracker.trackEvent(R.string.notificationlist_ga_event_nego_category,
                        R.string.notificationlist_ga_event_nego_action,
                        R.string.notificationlist_ga_event_nego_label);

                tracker.setSource("");
                startActivity(NegoDetailActivity.newIntent(this, trade.getId()));
                break;
        }
    }
}
