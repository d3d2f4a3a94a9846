package com.elbelia.fjb.features.transaction;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.confirmorder.buynow.ConfirmBuyNowActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;
import com.elbelia.fjb.features.transaction.list.TransactionSide;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryActivity;

import org.junit.Test;

import com.elbelia.fjb.testing.AppTestCase;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.elbelia.fjb.features.transaction.BuyingScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seller's side of a buy-now order: the selling summary counts it as a new order, its detail offers approval, the
 * approval screen approves it, and approving it a second time is refused by the order's state.
 */
public class SellerOrderTest extends AppTestCase {

    @Test
    public void sellerSeesTheNewOrderAndApprovesItOnce() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_satu", "rahasia123");
        String invoiceId = buyer.buyNow(buyer.addAddress());
        buyer.confirmTransfer(invoiceId);
        signIn("penjual_contoh", "rahasia123");

        ActivityController<TransactionSummaryActivity> summary = Robolectric.buildActivity(TransactionSummaryActivity.class,
                TransactionSummaryActivity.createIntent(RuntimeEnvironment.getApplication(), TransactionSide.SELL)).setup();
        RecyclerView rows = summary.get().findViewById(R.id.rv_transaction_summary);
        waitUntil("the screen", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && shows(summary.get(), "Pesanan baru"));
        assertTrue(texts(rows).toString(), texts(rows).contains("1"));

        ActivityController<TransactionDetailActivity> detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                TransactionDetailActivity.createIntent(RuntimeEnvironment.getApplication(), invoiceId)).setup();
        waitUntil("the screen", () -> detail.get().findViewById(R.id.txt_agree) != null);
        detail.get().findViewById(R.id.txt_agree).performClick();
        Intent approve = shadowOf(detail.get()).getNextStartedActivity();
        assertEquals(ConfirmBuyNowActivity.class.getName(), approve.getComponent().getClassName());

        ActivityController<ConfirmBuyNowActivity> confirm = Robolectric.buildActivity(ConfirmBuyNowActivity.class, approve).setup();
        ((EditText) confirm.get().findViewById(R.id.et_message)).setText("Siap dikirim besok");
        ((CheckBox) confirm.get().findViewById(R.id.cb_confirm)).setChecked(true);
        confirm.get().findViewById(R.id.txt_confirm).performClick();
        waitUntil("the screen", () -> confirm.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm.get()).getResultCode());
        assertEquals(3, buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("status").getAsInt());

        // the order is no longer waiting for the seller: a second approval is refused and the screen stays
        ActivityController<ConfirmBuyNowActivity> again = Robolectric.buildActivity(ConfirmBuyNowActivity.class, approve).setup();
        ((CheckBox) again.get().findViewById(R.id.cb_confirm)).setChecked(true);
        again.get().findViewById(R.id.txt_confirm).performClick();
        waitUntil("the screen", () -> server.requests().size() > 0
                && server.requests().get(server.requests().size() - 1).path.endsWith("/approval"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!again.get().isFinishing());
        assertEquals(3, buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("status").getAsInt());
    }
}
