/*
 * Runs notifications as the seller. A buyer device makes an offer on the seeded listing before the
 * app signs in as the seller. The main screen, opened on its notification tab, shows one summary
 * row for incoming offers with a count of 1. That row opens the notification list for the action,
 * whose first row opens the offer's detail screen.
 */
package com.elbelia.fjb.features.messages;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.nego.detail.NegoDetailActivity;
import com.elbelia.fjb.features.notification.list.NotificationListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/**
 * The notification tab of the main screen counts the seller's new offer; its row opens the list of that
 * action, whose row opens the offer.
 */
public class NotificationsTest extends MessageTestCase {

    @Test
    public void newOfferIsCountedListedAndOpened() throws Exception {
        OtherSide buyer = otherSide("pembeli_notif");
        // The offer exists on the server before the app signs in, so the summary loads it on its
        // first fetch.
        buyer.offer(LISTING, 1_200_000, 1, buyer.addAddress());
        signIn(SELLER);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.createNotificationIntent(app()))
                .setup().get();
        RecyclerView summary = main.findViewById(R.id.list_notification);
        // The summary must have exactly one row, holding the incoming-offer label, and its texts
        // must include the count "1".
        waitUntil("the summary", () -> rows(summary) == 1 && shows(main, "Tawaran masuk"));
        assertTrue(texts(summary).toString(), texts(summary).contains("1"));

        clickRow(summary, 0);
        NotificationListActivity list = nextActivity(main, NotificationListActivity.class);
        waitUntil("the offer row", () -> shows(list, "pembeli_notif"));

        // The notification list's RecyclerView is found by id; its row 0 must start the offer
        // detail, and nextActivity fails if another screen starts.
        clickRow(findList(list), 0);
        nextActivity(list, NegoDetailActivity.class);
    }

    private static RecyclerView findList(NotificationListActivity list) {
        return (RecyclerView) list.findViewById(R.id.recycler_view);
    }
}
