/*
 * Builds real feedback for seller 1001 through the server's HTTP API. It then checks the
 * reputation screen's summary and counters, and its link to the full feedback list. A new buyer
 * and the seeded seller, each an OtherDevice, take listing 5001 in sequence through buy now,
 * transfer confirmation, approval, shipping information, receipt confirmation and feedback. The
 * activity is built only after all of this, so its first reputation request already sees the
 * feedback.
 */
package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.feedback.list.FeedbackListActivity;
import com.elbelia.fjb.features.sellerreputationandspeed.SellerReputationAndSpeedActivity;
import com.elbelia.fjb.testing.OtherDevice;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A seller's reputation from the feedback buyers gave, and the way on to all feedback. */
public class SellerReputationTest extends ProductAreaTest {

    @Test
    public void showsReputationAndOpensAllFeedback() throws Exception {
        String seller = "1001";
        // a buyer receives listing 5001 of the seller and gives a neutral feedback
        OtherDevice buyer = new OtherDevice(server.baseUrl()) {{ signUpAs("pembeli_nilai", "rahasia123"); }};
        OtherDevice sellerDevice = new OtherDevice(server.baseUrl()) {{ signInAs("penjual_contoh", "rahasia123"); }};
        // The invoice id from the buy-now response is carried into every later order step on both
        // devices.
        String invoice = buyer.call("POST", "v2/fjb/lapak/5001/buy_now", "quantity", "1", "address_id", buyer.addAddress(),
                "shipping_agent", "jne_reg", "insurance", "0", "tips", "0").get("invoice_id").getAsString();
        buyer.call("POST", "v1/fjb/invoices/" + invoice + "/transfer_confirmation", "name", "Budi", "destination_bank", "1",
                "origin_bank", "2", "account_number", "123456", "date", "1700000000", "image", "");
        sellerDevice.call("POST", "v1/fjb/buy_now/" + invoice + "/approval", "message", "Siap kirim");
        sellerDevice.call("POST", "v1/fjb/invoices/" + invoice + "/shipping_information", "tracking_number", "RESI778");
        buyer.call("POST", "v1/fjb/invoices/" + invoice + "/product_confirmation");
        // Response 2 is the value the counters below expect to be counted as neutral.
        buyer.call("POST", "v1/fjb/invoices/" + invoice + "/feedbacks", "response", "2", "message", "Lumayan");
        Activity screen = Robolectric.buildActivity(SellerReputationAndSpeedActivity.class,
                SellerReputationAndSpeedActivity.newIntent(app(), seller)).setup().get();
        TextView summary = screen.findViewById(R.id.txt_reputation_summary);
        waitUntil("the reputation summary", () -> summary.getText().length() > 0);
        assertTrue(requested("GET", "user/" + seller + "/seller_reputation"));
        // all time and in the first (7-day) period: the one neutral feedback
        assertEquals("0% positif dari 1", summary.getText().toString());
        assertEquals("0", ((TextView) screen.findViewById(R.id.txt_feedback_positive)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.txt_feedback_neutral)).getText().toString());

        // Only the started intent is checked, and the feedback list activity itself is never
        // built.
        click(screen.findViewById(R.id.txt_all_feedback));
        assertEquals(FeedbackListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
