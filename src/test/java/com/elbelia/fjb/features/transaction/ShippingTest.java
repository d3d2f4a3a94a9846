package com.elbelia.fjb.features.transaction;

import android.content.Intent;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.inputshipping.InputShippingActivity;
import com.elbelia.fjb.features.trackshipping.TrackShippingActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;

import org.junit.Test;

import com.elbelia.fjb.testing.AppTestCase;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.elbelia.fjb.features.transaction.BuyingScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seller enters the receipt number of an approved order from its detail (an empty number cannot be sent), and
 * the buyer then tracks the shipment under that number.
 */
public class ShippingTest extends AppTestCase {

    @Test
    public void sellerEntersTheReceiptNumberAndTheBuyerTracksIt() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_dua", "rahasia123");
        String invoiceId = buyer.buyNow(buyer.addAddress());
        buyer.confirmTransfer(invoiceId);
        signIn("penjual_contoh", "rahasia123");
        // the seller approves the order through the same screens as in SellerOrderTest
        ActivityController<TransactionDetailActivity> detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                TransactionDetailActivity.createIntent(RuntimeEnvironment.getApplication(), invoiceId)).setup();
        waitUntil("the screen", () -> detail.get().findViewById(R.id.txt_agree) != null);
        Intent approve = approveIntent(detail);
        ActivityController<com.elbelia.fjb.features.confirmorder.buynow.ConfirmBuyNowActivity> confirm =
                Robolectric.buildActivity(com.elbelia.fjb.features.confirmorder.buynow.ConfirmBuyNowActivity.class, approve).setup();
        ((android.widget.CheckBox) confirm.get().findViewById(R.id.cb_confirm)).setChecked(true);
        confirm.get().findViewById(R.id.txt_confirm).performClick();
        waitUntil("the screen", () -> confirm.get().isFinishing());

        // the paid order's detail offers the receipt-number entry
        ActivityController<TransactionDetailActivity> paid = Robolectric.buildActivity(TransactionDetailActivity.class,
                TransactionDetailActivity.createIntent(RuntimeEnvironment.getApplication(), invoiceId)).setup();
        waitUntil("the screen", () -> paid.get().findViewById(R.id.txt_input_shipping_invoice) != null);
        paid.get().findViewById(R.id.txt_input_shipping_invoice).performClick();
        Intent input = shadowOf(paid.get()).getNextStartedActivity();
        assertEquals(InputShippingActivity.class.getName(), input.getComponent().getClassName());

        ActivityController<InputShippingActivity> entry = Robolectric.buildActivity(InputShippingActivity.class, input).setup();
        EditText number = entry.get().findViewById(R.id.et_shipping_invoice_number);
        number.setText("   ");
        waitUntil("the screen", () -> !entry.get().findViewById(R.id.txt_confirm).isEnabled());
        number.setText("JNE0042");
        waitUntil("the screen", () -> entry.get().findViewById(R.id.txt_confirm).isEnabled());
        entry.get().findViewById(R.id.txt_confirm).performClick();
        waitUntil("the screen", () -> entry.get().isFinishing());
        assertEquals(4, buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("status").getAsInt());

        // the buyer's tracking screen shows the number the seller sent
        signIn("pembeli_dua", "rahasia123");
        ActivityController<TrackShippingActivity> track = Robolectric.buildActivity(TrackShippingActivity.class,
                TrackShippingActivity.newIntent(RuntimeEnvironment.getApplication(), invoiceId, true)).setup();
        waitUntil("the screen", () -> shows(track.get(), "JNE0042"));
        assertTrue(shows(track.get(), "JNE0042"));
        assertFalse(track.get().isFinishing());
    }

    private static Intent approveIntent(ActivityController<TransactionDetailActivity> detail) {
        detail.get().findViewById(R.id.txt_agree).performClick();
        return shadowOf(detail.get()).getNextStartedActivity();
    }
}
