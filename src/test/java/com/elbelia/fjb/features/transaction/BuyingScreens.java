/*
 * Holds helpers shared by the buying tests in this package. shows compares exact texts collected
 * from an activity's decor view. orderFromMyMenu walks from MainActivity through the summary and
 * list screens to one order's detail, using AppTestCase.nextActivity to build each activity the
 * previous one started. receiptEntry has the seller approve the order directly on the server, then
 * opens the order's detail and follows its receipt-entry control. Both walkers expect exactly one
 * matching order, and each waits for its asynchronous loads before clicking.
 */
package com.elbelia.fjb.features.transaction;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.MainActivity;
import com.elbelia.fjb.features.inputshipping.InputShippingActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;
import com.elbelia.fjb.features.transaction.list.TransactionListActivity;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.elbelia.fjb.testing.AppTestCase.nextActivity;
import static com.elbelia.fjb.testing.AppTestCase.texts;
import static com.elbelia.fjb.testing.AppTestCase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the buying tests share: whether a screen shows a text exactly, and the way to a transaction list. */
final class BuyingScreens {
    /**
     * Collects every text under the decor view, so a partial text such as a substring of a title
     * does not match.
     */
    static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /**
     * Main → my menu → the buying or selling transactions (menuItem) → the summary's row of that label, which counts
     * one order → its list, whose row shows the order's quantity → the order's detail.
     */
    static TransactionDetailActivity orderFromMyMenu(int menuItem, int rowLabel, String quantity) {
        // Opens the main screen on its activities entry, where the menu item passed in leads to
        // the transaction summary.
        Activity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newActivitiesIntent(RuntimeEnvironment.getApplication())).setup().get();
        main.findViewById(menuItem).performClick();
        TransactionSummaryActivity summary = nextActivity(main, TransactionSummaryActivity.class);
        RecyclerView rows = summary.findViewById(R.id.rv_transaction_summary);
        String label = summary.getString(rowLabel);
        // The summary loads asynchronously; the row label only appears once it has.
        waitUntil("the summary's " + label, () -> texts(rows).contains(label));
        // Every row bearing the label is clicked and must also show the text 1, the count of
        // orders in that state.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (texts(row).contains(label)) {
                assertTrue(texts(row).toString(), texts(row).contains("1"));
                row.performClick();
            }
        }
        TransactionListActivity list = nextActivity(summary, TransactionListActivity.class);
        // The quantity view is read from the first row found. This assumes the list holds the one
        // order counted on the summary.
        waitUntil("the order in the list", () -> list.findViewById(R.id.txt_quantity) != null);
        assertEquals(quantity, ((TextView) list.findViewById(R.id.txt_quantity)).getText().toString());
        ((View) list.findViewById(R.id.txt_title).getParent()).performClick();
        return nextActivity(list, TransactionDetailActivity.class);
    }

    /** The seed seller's other device approves the paid order; this device opens its receipt entry from the order's detail. */
    static InputShippingActivity receiptEntry(String baseUrl, String invoiceId) throws Exception {
        // The approval is posted by a separate server session for the seed seller, so the app
        // keeps its current sign-in.
        OtherParty.signUp(baseUrl, "penjual_contoh", "rahasia123")
                .call("POST", "v1/fjb/buy_now/" + invoiceId + "/approval", "message", "Siap");
        TransactionDetailActivity paid = Robolectric.buildActivity(TransactionDetailActivity.class,
                TransactionDetailActivity.createIntent(RuntimeEnvironment.getApplication(), invoiceId)).setup().get();
        // The receipt-entry control only exists once the detail has loaded the approved order.
        waitUntil("the receipt entry", () -> paid.findViewById(R.id.txt_input_shipping_invoice) != null);
        paid.findViewById(R.id.txt_input_shipping_invoice).performClick();
        return nextActivity(paid, InputShippingActivity.class);
    }
}
