/*
 * Runs feedback for a received transaction. Server calls by the buyer and the seller take a
 * purchase of the seeded listing to the received state. The app, signed in as the buyer, sends a
 * positive feedback through its form, and the server is polled until the seller has received it.
 * The seller's feedback list then shows the feedback. Its rating filter screen lists each response
 * with its count, and when the negative response is picked the list is reloaded without the
 * feedback.
 */
package com.elbelia.fjb.features.messages;

import android.widget.EditText;
import android.widget.RadioButton;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.feedback.FeedbackScope;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackActivity;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackVm;
import com.elbelia.fjb.features.feedback.filter.FeedbackFilterActivity;
import com.elbelia.fjb.features.feedback.list.FeedbackListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * For a received transaction the buyer gives the seller a positive feedback, which the seller's feedback
 * list then shows, and whose rating filter lists each response with its count and narrows the list.
 */
public class FeedbackTest extends MessageTestCase {

    @Test
    public void buyerGivesFeedbackThatTheSellersListShows() throws Exception {
        OtherSide buyer = otherSide("pembeli_puas");
        OtherSide seller = otherSide(SELLER);
        // These are the same purchase steps as for a complaint, ending with the buyer's product
        // confirmation, which takes the invoice to the received state.
        String invoiceId = buyer.call("POST", "v2/fjb/lapak/" + LISTING + "/buy_now", "quantity", "1", "address_id",
                buyer.addAddress(), "shipping_agent", "jne_reg", "insurance", "0", "tips", "0").get("invoice_id").getAsString();
        buyer.call("POST", "v1/fjb/invoices/" + invoiceId + "/transfer_confirmation", "name", "Budi", "destination_bank", "1",
                "origin_bank", "2", "account_number", "123456", "date", "1700000000", "image", "");
        seller.call("POST", "v1/fjb/buy_now/" + invoiceId + "/approval", "message", "Siap kirim");
        seller.call("POST", "v1/fjb/invoices/" + invoiceId + "/shipping_information", "tracking_number", "RESI777");
        buyer.call("POST", "v1/fjb/invoices/" + invoiceId + "/product_confirmation");
        // The seller's user id is read once, because both the feedback endpoint and the list
        // screen are addressed by it.
        String sellerId = seller.call("GET", "user").get("userid").getAsString();
        signIn("pembeli_puas");

        // the form as the transaction page opens it for the received invoice
        CreateFeedbackVm vm = new CreateFeedbackVm.CreateFeedbackVmBuilder()
                .setInvoiceId(invoiceId)
                .setTitle("Ponsel Android 6 inci bekas mulus")
                .setSellerBuyerName(SELLER)
                .setImageUrl("")
                .build();
        CreateFeedbackActivity form = Robolectric.buildActivity(CreateFeedbackActivity.class,
                CreateFeedbackActivity.createIntent(app(), vm)).setup().get();
        ((RadioButton) form.findViewById(R.id.rb_feedback_1)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_feedback)).setText("Barang sesuai, penjual ramah");
        // Send is clicked only once the form has enabled it after the radio button and the text
        // are set.
        await(form, "send enabled", () -> form.findViewById(R.id.txt_send).isEnabled());
        form.findViewById(R.id.txt_send).performClick();
        // The server is polled until the seller has exactly one received feedback; a call failure
        // is rethrown as an AssertionError.
        waitUntil("the feedback stored", () -> {
            try {
                return seller.call("GET", "v1/user/" + sellerId + "/feedbacks", "type", "received")
                        .getAsJsonArray("data").size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The stored response id is expected to be "1", the response that checking rb_feedback_1
        // gives.
        assertEquals("1", seller.call("GET", "v1/user/" + sellerId + "/feedbacks", "type", "received")
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("response").get("id").getAsString());

        // The controller is kept, not only the activity, so the list can be paused, stopped and
        // brought back around the filter screen.
        ActivityController<FeedbackListActivity> screen = Robolectric.buildActivity(FeedbackListActivity.class,
                FeedbackListActivity.createIntent(app(), FeedbackScope.OTHERS, sellerId)).setup();
        FeedbackListActivity list = screen.get();
        await(list, "the feedback row", () -> shows(list, "Barang sesuai, penjual ramah"));

        // the rating filter lists each response with its count; picking Negatif filters the list
        list.findViewById(R.id.fab_filter_received_feedback).performClick();
        FeedbackFilterActivity filter = nextActivity(list, FeedbackFilterActivity.class);
        // The filter rows show label and count in order; with one positive feedback, only Positif
        // counts 1.
        assertEquals(Arrays.asList("Positif", "(1)", "Netral", "(0)", "Negatif", "(0)"),
                texts(filter.findViewById(R.id.rv_feedback_filter)));
        // The list is stopped before the filter's result arrives and restarted after it, as when
        // the filter screen covers it.
        screen.pause().stop();
        // Row 2 is the third response in the order asserted above, Negatif.
        clickRow(filter.findViewById(R.id.rv_feedback_filter), 2);
        // The filter's own result code and intent are delivered to the list as the answer to the
        // intent that started the filter.
        shadowOf(list).receiveResult(filter.getIntent(),
                shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        screen.restart().start().resume();
        // The filtered list holds no negative feedback, so the empty-list text shows and the
        // positive feedback's text is gone.
        await(list, "the filtered list", () -> shows(list, "Belum ada feedback") && !shows(list, "Barang sesuai"));
    }
}
