/*
 * Covers shipping an approved order end to end. The buyer's account buys two units and confirms
 * the transfer, and the app, signed in as the seller, fills the receipt entry screen. The server
 * must then report status 4 through the buyer's session. The app switches to the buyer's account
 * and reaches the order's detail from my menu, where the shipping street and a courier status
 * string must be shown. Tracking must then show the receipt number, a well-formed date, the
 * courier and the history rows.
 */
package com.elbelia.fjb.features.transaction;

import android.widget.EditText;
import android.widget.TextView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.inputshipping.InputShippingActivity;
import com.elbelia.fjb.features.trackshipping.TrackShippingActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;

import org.junit.Test;

import com.elbelia.fjb.testing.AppTestCase;

import java.util.List;

import static com.elbelia.fjb.features.transaction.BuyingScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The seller enters the receipt number of an approved order from its detail (an empty number cannot be sent); the
 * buyer then finds the order in my menu's orders to confirm, with its quantity, its detail shows the street it ships
 * to and the courier's movement, and its tracking shows the courier, the date and each event.
 */
public class ShippingTest extends AppTestCase {

    @Test
    public void sellerEntersTheReceiptNumberAndTheBuyerTracksIt() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_dua", "rahasia123");
        String invoiceId = buyer.buyNow(buyer.addAddress(), 2);
        buyer.confirmTransfer(invoiceId);
        signIn("penjual_contoh", "rahasia123");
        InputShippingActivity entry = BuyingScreens.receiptEntry(server.baseUrl(), invoiceId);
        EditText number = entry.findViewById(R.id.et_shipping_invoice_number);
        // Three spaces must leave confirm disabled, so blank input counts as empty; each wait also
        // needs the button state to follow every edit of the field.
        number.setText("   ");
        waitUntil("confirm off", () -> !entry.findViewById(R.id.txt_confirm).isEnabled());
        number.setText("JNE0042");
        waitUntil("confirm on", () -> entry.findViewById(R.id.txt_confirm).isEnabled());
        entry.findViewById(R.id.txt_confirm).performClick();
        waitUntil("the entry to close", entry::isFinishing);
        // The status is read through the buyer's session once the entry screen has closed, so the
        // receipt number has already reached the server.
        assertEquals(4, buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("status").getAsInt());

        // The app's session is replaced with the buyer's; the order is then expected under the
        // confirm-received label with quantity 2.
        signIn("pembeli_dua", "rahasia123");
        TransactionDetailActivity detail = BuyingScreens.orderFromMyMenu(R.id.my_menu_buying_transaction,
                R.string.transactionbuying_label_confirmreceived, "2");
        waitUntil("the track button", () -> detail.findViewById(R.id.txt_track_shipping_buyer) != null);
        assertTrue(shows(detail, "Jl. Mawar 1"));
        assertTrue(shows(detail, detail.getString(R.string.trackshipping_label_status_id_2)));

        detail.findViewById(R.id.txt_track_shipping_buyer).performClick();
        TrackShippingActivity track = nextActivity(detail, TrackShippingActivity.class);
        waitUntil("the tracking", () -> shows(track, "JNE0042"));
        String date = ((TextView) track.findViewById(R.id.txt_shipping_date)).getText().toString();
        // The date is matched by shape only: two-digit day, a month word, a four-digit year and a
        // two-digit hour and minute. This keeps the check independent of when the tracking was
        // recorded and of the locale's month names.
        assertTrue(date, date.matches("\\d{2} \\S+ \\d{4} \\d{2}:\\d{2}"));
        assertTrue(shows(track, "Kurir Kilat"));
        List<String> events = texts(track.findViewById(R.id.rv_tracking_history));
        // Besides both courier events, the header's date text must also appear among the history
        // rows.
        assertTrue(events.toString(), events.contains("Paket diambil kurir") && events.contains("Dalam perjalanan")
                && events.contains(date));
    }
}
