/*
 * Drives a buy-now order from the seller's side. A second account made through OtherParty buys
 * three units and confirms the transfer. The app then signs in as the seller, reaches the order's
 * detail from my menu and opens the approval screen from the agree button. It submits a message
 * with the confirmation box ticked. The test passes only if the approval screen finishes with
 * RESULT_OK and the buyer's own request then reads status 3 for the invoice.
 */
package com.elbelia.fjb.features.transaction;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.confirmorder.buynow.ConfirmBuyNowActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;

import org.junit.Test;

import com.elbelia.fjb.testing.AppTestCase;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seller's side of a buy-now order: my menu's selling transactions list it among the new orders with its quantity,
 * its detail offers approval and the approval screen approves it (a second decision is refused in DetailActionsTest).
 */
public class SellerOrderTest extends AppTestCase {

    @Test
    public void sellerSeesTheNewOrderAndApprovesIt() throws Exception {
        // The buyer's steps run before the app signs in, so the order and its transfer
        // confirmation already exist when the seller's list loads.
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_satu", "rahasia123");
        String invoiceId = buyer.buyNow(buyer.addAddress(), 3);
        buyer.confirmTransfer(invoiceId);
        signIn("penjual_contoh", "rahasia123");

        // my menu's selling transactions: the new orders' row lists the order with its quantity
        TransactionDetailActivity detail = BuyingScreens.orderFromMyMenu(R.id.my_menu_selling_transaction,
                R.string.transactionselling_label_neworder, "3");
        // The agree button is polled for rather than assumed, because the detail fills its views
        // only once its data has arrived.
        waitUntil("the screen", () -> detail.findViewById(R.id.txt_agree) != null);
        detail.findViewById(R.id.txt_agree).performClick();
        // In Robolectric, performClick only records the activity start, so the intent is read back
        // here and its target class checked before the screen is built by hand.
        Intent approve = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfirmBuyNowActivity.class.getName(), approve.getComponent().getClassName());

        ActivityController<ConfirmBuyNowActivity> confirm = Robolectric.buildActivity(ConfirmBuyNowActivity.class, approve).setup();
        ((EditText) confirm.get().findViewById(R.id.et_message)).setText("Siap dikirim besok");
        ((CheckBox) confirm.get().findViewById(R.id.cb_confirm)).setChecked(true);
        confirm.get().findViewById(R.id.txt_confirm).performClick();
        // Finishing marks that the approval request has returned; the result code read next is
        // what tells the test the approval went through.
        waitUntil("the screen", () -> confirm.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm.get()).getResultCode());
        assertEquals(3, buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("status").getAsInt());
    }
}
