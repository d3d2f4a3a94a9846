/*
 * Runs a complaint case from purchase to closing. The buyer and the seller act as second devices
 * that call the server directly, taking a two-unit purchase of the seeded listing to the shipped
 * state. The app, signed in as the buyer, then files the case through its form, lists it, opens
 * its detail and closes it. Each step is checked in two ways: the stub server's request log shows
 * which requests were or were not sent, and fresh GET calls as the buyer read back the server's
 * state. Each screen is built from the intent the previous screen started, so the steps must run
 * in this order.
 */
package com.elbelia.fjb.features.messages;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elbelia.core.data.model.PairString;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.complaint.create.CreateComplaintActivity;
import com.elbelia.fjb.features.complaint.create.CreateComplaintVm;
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
 * The buyer opens a case on a shipped invoice with a category, a preference and a message; it is listed and
 * opened, detail and close screens showing the invoice's quantity; closing it sends nothing until a reason is
 * chosen, and with one the case is closed on the server.
 */
public class ComplaintsTest extends MessageTestCase {

    @Test
    public void openCaseIsListedOpenedAndClosedOnlyWithAReason() throws Exception {
        // The buyer is signed up as a new account; only SELLER is signed in rather than created
        // (see otherSide).
        OtherSide buyer = otherSide("pembeli_kasus");
        OtherSide seller = otherSide(SELLER);
        // The quantity of 2 is what the detail and close screens are later expected to show, and
        // the returned invoice id is used by every later call.
        String invoiceId = buyer.call("POST", "v2/fjb/lapak/" + LISTING + "/buy_now", "quantity", "2", "address_id",
                buyer.addAddress(), "shipping_agent", "jne_reg", "insurance", "0", "tips", "0").get("invoice_id").getAsString();
        // Payment confirmation, then the seller's approval, then shipping information take the
        // invoice to the shipped state the case form is opened for, so these calls keep this
        // order.
        buyer.call("POST", "v1/fjb/invoices/" + invoiceId + "/transfer_confirmation", "name", "Budi", "destination_bank", "1",
                "origin_bank", "2", "account_number", "123456", "date", "1700000000", "image", "");
        seller.call("POST", "v1/fjb/buy_now/" + invoiceId + "/approval", "message", "Siap kirim");
        seller.call("POST", "v1/fjb/invoices/" + invoiceId + "/shipping_information", "tracking_number", "RESI12345");
        // Only from here is the app itself signed in, so the screens below act as the buyer.
        signIn("pembeli_kasus");

        // the case form as the transaction page opens it for the shipped invoice
        CreateComplaintVm vm = new CreateComplaintVm.CreateComplaintVmBuilder().setInvoiceId(invoiceId)
                .setTitle("Ponsel Android 6 inci bekas mulus").setSellerUsername(SELLER).setSellerName(SELLER)
                .setQuantity(2).build();
        // setup() takes the activity through create, start and resume, so the form is on screen
        // holding the builder's values.
        CreateComplaintActivity form = Robolectric.buildActivity(CreateComplaintActivity.class,
                CreateComplaintActivity.createIntent(app(), vm)).setup().get();
        // Category and preference are chosen through the item selector, whose result pick hands
        // back by hand.
        pick(form, R.id.et_complaint_category, new PairString("1", "Barang tidak sesuai"));
        pick(form, R.id.et_buyer_preference, new PairString("1", "Pengembalian dana"));
        ((android.widget.EditText) form.findViewById(R.id.et_message)).setText("Layar retak saat diterima");
        // The click waits until the form itself has enabled send after the three fields are
        // filled.
        await(form, "send enabled", () -> form.findViewById(R.id.txt_send).isEnabled());
        form.findViewById(R.id.txt_send).performClick();
        // The stub's log proves the form sent a request whose path ends in /cases; if it never
        // does, await reports the screen's texts and every recorded request.
        await(form, "the case request", () -> server.requests().stream().anyMatch(r -> r.path.endsWith("/cases")));
        // The case may be stored after its request is logged, so the buyer's list is polled until
        // it holds exactly one case; a failing call becomes an AssertionError because the supplier
        // cannot throw checked exceptions.
        waitUntil("the case opened", () -> {
            try {
                return buyer.call("GET", "v1/fjb/cases").getAsJsonArray("data").size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The id of that single case is kept so its status can be read back after closing.
        String caseId = buyer.call("GET", "v1/fjb/cases").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();

        // A new list screen loads the case from the server; the first list with rows is the case
        // list, and row 0 is the one case.
        ComplaintListActivity list = Robolectric.buildActivity(ComplaintListActivity.class,
                ComplaintListActivity.createIntent(app())).setup().get();
        await(list, "the case row", () -> shows(list, "Ponsel Android"));
        clickRow(filledList(list.getWindow().getDecorView()), 0);
        // nextActivity builds the detail screen from the intent the row click started.
        ComplaintDetailActivity detail = nextActivity(list, ComplaintDetailActivity.class);
        await(detail, "the case", () -> shows(detail, "Layar retak saat diterima"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.txt_quantity)).getText().toString());

        detail.findViewById(R.id.txt_close).performClick();
        ComplaintRespondActivity respond = nextActivity(detail, ComplaintRespondActivity.class);
        assertEquals("2", ((TextView) respond.findViewById(R.id.txt_qty)).getText().toString());
        // Before a reason is chosen, save is disabled and the stub has logged no close request.
        assertFalse("save waits for a reason", respond.findViewById(R.id.txt_save).isEnabled());
        assertEquals(0, closes());

        // The reason field starts the item selector, and its result is delivered by hand with the
        // same selected-item extra that pick uses.
        respond.findViewById(R.id.et_reason).performClick();
        Intent picker = shadowOf(respond).getNextStartedActivity();
        shadowOf(respond).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(
                "com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM", new PairString("1", "Masalah sudah selesai dengan penjual")));
        await(respond, "save enabled by the reason", () -> respond.findViewById(R.id.txt_save).isEnabled());
        respond.findViewById(R.id.txt_save).performClick();
        // The close screen finishing is taken as the close request being done; the server's case
        // status id is then expected to be "2".
        waitUntil("the case closed", respond::isFinishing);
        assertEquals("2", buyer.call("GET", "v1/fjb/cases/" + caseId).getAsJsonObject("status").get("id").getAsString());
    }

    /** A choice made on the item selector, which hands it back. */
    private static void pick(Activity form, int field, PairString item) {
        // Robolectric records the selector intent instead of running it, so the test itself
        // returns the choice as the selector's result.
        form.findViewById(field).performClick();
        Intent selector = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM", item));
        // Idling the main looper runs whatever the form posted on receiving the result before the
        // next field is touched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Counts logged requests whose path ends in /close, whatever their method; zero means no close
     * request has gone out.
     */
    private static int closes() {
        int n = 0;
        for (StubServer.Recorded r : server.requests()) {
            n += r.path.endsWith("/close") ? 1 : 0;
        }
        return n;
    }
}
