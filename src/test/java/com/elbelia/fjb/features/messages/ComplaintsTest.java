package com.elbelia.fjb.features.messages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.core.data.model.PairString;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailActivity;
import com.elbelia.fjb.features.complaint.list.ComplaintListActivity;
import com.elbelia.fjb.features.complaint.respond.ComplaintRespondActivity;
import com.elbelia.stubs.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 9: the buyer's open case is listed and opened; closing it sends nothing until a reason is chosen, and with one
 * the case is closed on the server.
 */
public class ComplaintsTest extends MessageTestCase {

    @Test
    public void openCaseIsListedOpenedAndClosedOnlyWithAReason() throws Exception {
        OtherSide buyer = otherSide("pembeli_kasus");
        OtherSide seller = otherSide(SELLER);
        String invoiceId = buyer.call("POST", "v2/fjb/lapak/" + LISTING + "/buy_now", "quantity", "1", "address_id",
                buyer.addAddress(), "shipping_agent", "jne_reg", "insurance", "0", "tips", "0").get("invoice_id").getAsString();
        buyer.call("POST", "v1/fjb/invoices/" + invoiceId + "/transfer_confirmation", "name", "Budi", "destination_bank", "1",
                "origin_bank", "2", "account_number", "123456", "date", "1700000000", "image", "");
        seller.call("POST", "v1/fjb/buy_now/" + invoiceId + "/approval", "message", "Siap kirim");
        seller.call("POST", "v1/fjb/invoices/" + invoiceId + "/shipping_information", "tracking_number", "RESI12345");
        buyer.call("POST", "v1/fjb/invoices/" + invoiceId + "/cases", "complaint_id", "1", "preference_id", "1",
                "message", "Layar retak saat diterima", "images", "");
        String caseId = buyer.call("GET", "v1/fjb/cases").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        signIn("pembeli_kasus");

        ComplaintListActivity list = Robolectric.buildActivity(ComplaintListActivity.class,
                ComplaintListActivity.createIntent(app())).setup().get();
        await(list, "the case row", () -> shows(list, "Ponsel Android"));
        clickRow(filledList(list.getWindow().getDecorView()), 0);
        ComplaintDetailActivity detail = nextActivity(list, ComplaintDetailActivity.class);
        await(detail, "the case", () -> shows(detail, "Layar retak saat diterima"));

        detail.findViewById(R.id.txt_close).performClick();
        ComplaintRespondActivity respond = nextActivity(detail, ComplaintRespondActivity.class);
        assertFalse("save waits for a reason", respond.findViewById(R.id.txt_save).isEnabled());
        assertEquals(0, closes());

        respond.findViewById(R.id.et_reason).performClick();
        Intent picker = shadowOf(respond).getNextStartedActivity();
        shadowOf(respond).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(
                "com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM", new PairString("1", "Masalah sudah selesai dengan penjual")));
        await(respond, "save enabled by the reason", () -> respond.findViewById(R.id.txt_save).isEnabled());
        respond.findViewById(R.id.txt_save).performClick();
        waitUntil("the case closed", respond::isFinishing);
        assertEquals("2", buyer.call("GET", "v1/fjb/cases/" + caseId).getAsJsonObject("status").get("id").getAsString());
    }

    private static int closes() {
        int n = 0;
        for (StubServer.Recorded r : server.requests()) {
            n += r.path.endsWith("/close") ? 1 : 0;
        }
        return n;
    }

    static RecyclerView filledList(View v) {
        if (v instanceof RecyclerView && rows((RecyclerView) v) > 0) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = filledList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
