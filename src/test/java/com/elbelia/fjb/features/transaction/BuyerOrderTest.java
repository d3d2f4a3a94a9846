/*
 * Tests the buyer's side of an order placed on the stub server. OtherParty signs a buyer up and
 * places a buy-now order through the API. The app is then signed in as that buyer, and the test
 * opens the transaction list or the invoice screen. The filter test carries the filter screen's
 * result back to the list's fragment by hand, and the invoice test compares the screen's texts
 * with the server's invoice JSON. clickRow is package-visible for other tests in this package.
 */
package com.elbelia.fjb.features.transaction;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.seeinvoice.SeeInvoiceActivity;
import com.elbelia.fjb.features.transaction.filter.TransactionFilterActivity;
import com.elbelia.fjb.features.transaction.list.TransactionListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import com.elbelia.fjb.testing.AppTestCase;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.StringUtils;

import static com.elbelia.fjb.features.transaction.BuyingScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's own orders: the transaction list with its status filter, and the invoice with its payment and total. */
public class BuyerOrderTest extends AppTestCase {
    /**
     * The seed product's title; shows matches it only as a whole text.
     */
    private static final String PRODUCT = "Ponsel Android 6 inci bekas mulus";

    @Test
    public void buyerListShowsTheOrderAndAnotherStatusFilterHidesIt() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_daftar", "rahasia123");
        // buyNow needs the address addAddress returns and yields the invoice id; here the order
        // only has to exist.
        buyer.buyNow(buyer.addAddress());
        signIn("pembeli_daftar", "rahasia123");

        ActivityController<TransactionListActivity> list = Robolectric.buildActivity(TransactionListActivity.class,
                TransactionListActivity.buildBuyIntent(RuntimeEnvironment.getApplication())).setup();
        // The list loads asynchronously, so the test waits for the product title to appear.
        waitUntil("the order in the list", () -> shows(list.get(), PRODUCT));

        list.get().findViewById(R.id.fab_filter).performClick();
        Intent pick = shadowOf(list.get()).getNextStartedActivity();
        // The filter button starts TransactionFilterActivity, which is built here from the
        // captured Intent.
        assertEquals(TransactionFilterActivity.class.getName(), pick.getComponent().getClassName());
        ActivityController<TransactionFilterActivity> filter = Robolectric.buildActivity(TransactionFilterActivity.class, pick).setup();
        RecyclerView options = filter.get().findViewById(R.id.list_sort);
        waitUntil("the filter options", () -> options.getChildCount() > 0);
        // Rows are matched by the app's own string for the released status. The fresh order is
        // expected not to be in that status, so filtering by it should empty the list of this
        // product.
        clickRow(options, RuntimeEnvironment.getApplication().getString(R.string.transaction_status_released));
        // Choosing an option finishes the filter screen at once, leaving its result code and
        // Intent to read.
        assertTrue(filter.get().isFinishing());

        Fragment fragment = list.get().getSupportFragmentManager().getFragments().get(0);
        // Robolectric does not route the result between the two activities, so it is handed to the
        // list's first fragment directly. Request code 301 has to be the code that fragment
        // handles for the filter.
        fragment.onActivityResult(301, shadowOf(filter.get()).getResultCode(), shadowOf(filter.get()).getResultIntent());
        waitUntil("the filtered list", () -> !shows(list.get(), PRODUCT));
    }

    @Test
    public void invoiceShowsNumberItemTotalAndReceiver() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_faktur", "rahasia123");
        // The transfer is confirmed after the order is placed, so the invoice carries a payment
        // method when the app loads it.
        String invoiceId = buyer.buyNow(buyer.addAddress());
        buyer.confirmTransfer(invoiceId);
        // The server's invoice JSON supplies the expected invoice number and total price.
        JsonObject invoice = buyer.call("GET", "v1/fjb/invoices/" + invoiceId);
        signIn("pembeli_faktur", "rahasia123");

        ActivityController<SeeInvoiceActivity> screen = Robolectric.buildActivity(SeeInvoiceActivity.class,
                SeeInvoiceActivity.createIntent(RuntimeEnvironment.getApplication(), invoiceId)).setup();
        waitUntil("the invoice", () -> shows(screen.get(), PRODUCT));
        // The number is formatted with the same string resource the screen uses, since shows needs
        // an exact text.
        String number = RuntimeEnvironment.getApplication().getString(R.string.general_format_invoiceid,
                invoice.get("invoice_number").getAsString());
        // The message argument dumps every text on the screen, so a failure shows what was drawn.
        assertTrue(texts(screen.get().getWindow().getDecorView()).toString(), shows(screen.get(), number));
        // The total is a long from total_price, rendered through the app's Rupiah formatter, so
        // the check does not depend on a hand-written amount.
        assertTrue(texts(screen.get().getWindow().getDecorView()).toString(), shows(screen.get(), StringUtils.formatRupiah(invoice.get("total_price").getAsLong())));
        assertTrue(shows(screen.get(), "Transfer bank"));
        // the receiver's name, street and phone, as the order's shipping holds them
        assertTrue(texts(screen.get().getWindow().getDecorView()).toString(), texts(screen.get().getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("Budi", "Jl. Mawar 1",
                        RuntimeEnvironment.getApplication().getString(R.string.address_list_format_phone, "0811"))));
    }

    /**
     * Clicks the first attached row whose texts include the label exactly; no layout is forced
     * here, so the rows must already be attached. Fails listing all of the list's texts when none
     * matches.
     */
    static void clickRow(RecyclerView rows, String label) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(label)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(label + " not in " + texts(rows));
    }
}
