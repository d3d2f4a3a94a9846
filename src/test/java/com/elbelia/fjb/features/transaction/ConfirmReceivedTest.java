/*
 * Builds a shipped order entirely through server calls: the buyer buys and confirms the transfer,
 * the seller approves and sends a tracking number, and the status is checked to be 4. The test
 * then signs the app in as the buyer and opens the order's detail. Control goes from whichever
 * confirm button is visible, to the dialog found in a fragment's child manager, to its positive
 * button. The test ends when the server reports the invoice status as 6.
 */
package com.elbelia.fjb.features.transaction;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;
import com.elbelia.fjb.widget.MaterialDialog;

import org.junit.Test;

import com.elbelia.fjb.testing.AppTestCase;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The buyer confirms from the shipped order's detail, through its confirmation dialog (in the detail fragment's
 * child FragmentManager), that the goods arrived. */
public class ConfirmReceivedTest extends AppTestCase {

    @Test
    public void buyerConfirmsTheShippedOrderReceived() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_terima", "rahasia123");
        // addAddress returns the new address id, which buyNow uses as the shipping address.
        String invoiceId = buyer.buyNow(buyer.addAddress());
        buyer.confirmTransfer(invoiceId);
        OtherParty seller = OtherParty.signUp(server.baseUrl(), "penjual_contoh", "rahasia123");
        seller.call("POST", "v1/fjb/buy_now/" + invoiceId + "/approval", "message", "Siap");
        seller.call("POST", "v1/fjb/invoices/" + invoiceId + "/shipping_information", "tracking_number", "JNE0077");
        // Checking the status before the app opens makes sure the detail loads the state that
        // offers the confirm buttons.
        assertEquals(4, buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("status").getAsInt());
        signIn("pembeli_terima", "rahasia123");

        ActivityController<TransactionDetailActivity> detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                TransactionDetailActivity.createIntent(RuntimeEnvironment.getApplication(), invoiceId)).setup();
        // the paid order offers "confirm", the other one "confirm (no complaint possible)": both ask the same
        View[] confirm = new View[1];
        // A one-element array is used because the lambda cannot assign a local variable; if both
        // buttons are visible, the one checked last wins.
        waitUntil("the confirm button", () -> {
            for (int id : new int[]{R.id.txt_confirm_buyer, R.id.txt_confirm_buyer_cannot_create_case}) {
                View v = detail.get().findViewById(id);
                if (v != null && v.getVisibility() == View.VISIBLE) {
                    confirm[0] = v;
                }
            }
            return confirm[0] != null;
        });
        confirm[0].performClick();
        MaterialDialog[] dialog = new MaterialDialog[1];
        waitUntil("the confirmation dialog", () -> {
            // The search goes one level down, into each top-level fragment's child manager,
            // because that is where the detail shows its dialog.
            for (Fragment screen : detail.get().getSupportFragmentManager().getFragments()) {
                for (Fragment f : screen.getChildFragmentManager().getFragments()) {
                    // A non-null view means the dialog has created its layout, so its positive
                    // button can be found.
                    if (f instanceof MaterialDialog && f.getView() != null) {
                        dialog[0] = (MaterialDialog) f;
                    }
                }
            }
            return dialog[0] != null;
        });
        dialog[0].getView().findViewById(R.id.txt_positive).performClick();
        // The server call throws checked exceptions, which the lambda cannot pass on; wrapping
        // them in IllegalStateException makes a failed call stop the wait.
        waitUntil("the released order", () -> {
            try {
                return buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("status").getAsInt() == 6;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
