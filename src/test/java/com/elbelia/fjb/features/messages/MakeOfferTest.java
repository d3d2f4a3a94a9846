/*
 * Runs the offer form the product page opens, for the seeded listing. With no address the confirm
 * click sends no offer. Once an address is added on the server, a newly opened form shows it and
 * its preselected courier, and an offer above the listing's price is sent but refused, leaving
 * nothing stored. Then only the price is changed: the courier is chosen again on a real estimation
 * screen, which quotes the new price, and the second offer is stored. offersSent counts POSTs in
 * the stub's log, and the buyer's offer list on the server confirms what was stored.
 */
package com.elbelia.fjb.features.messages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.nego.create.CreateNegoActivity;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationActivity;
import com.elbelia.stubs.server.StubServer;

import app.feed.ShopItem;
import com.elbelia.core.data.model.ShippingMethod;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The form the product page opens: without an address the form sends nothing; with the default address and its courier,
 * an offer above the listing's price is refused by the server; with only the price edited, the courier is chosen again
 * on the estimation screen, quoted on the new price, and the lower offer is made.
 */
public class MakeOfferTest extends MessageTestCase {

    @Test
    public void offerNeedsAnAddressAndAPriceNotAboveTheListing() throws Exception {
        // The buyer account is signed up and its phone verified on the server before the app signs
        // in as it.
        OtherSide buyerDevice = otherSide("pembeli_form");
        buyerDevice.verifyPhone(server, "081300000001");
        signIn("pembeli_form");

        // The account has no address yet, so the form shows its add-address prompt instead of an
        // address.
        CreateNegoActivity form = openForm();
        await(form, "the empty address", () -> form.findViewById(R.id.txt_add_address).getVisibility() == View.VISIBLE);
        fill(form, "1", "1000000");
        form.findViewById(R.id.txt_confirm).performClick();
        // After idling, the confirm click with no address has logged no offer POST, and the form
        // is still open.
        shadowOfMain();
        assertEquals(0, offersSent());
        assertFalse(form.isFinishing());

        // The address is added on the server, which the open form does not see, so a second form
        // is opened to load it.
        buyerDevice.addAddress();
        CreateNegoActivity withAddress = openForm();
        await(withAddress, "the default address", () -> shows(withAddress, "Jl. Mawar 1"));
        // The courier preselected for the address is waited for before any field is edited.
        settle(withAddress);
        // the saved address carries no receiver, so the form asks for one
        ((EditText) withAddress.findViewById(R.id.et_receiver_name)).setText("Budi");
        ((EditText) withAddress.findViewById(R.id.et_phone_number)).setText("08111234567");
        // The offer of 99,000,000 is above the listing's price of 1,500,000 (1,350,000 discounted)
        // set in openForm.
        fill(withAddress, "1", "99000000");
        pickCourier(withAddress);
        withAddress.findViewById(R.id.txt_confirm).performClick();
        // The refused offer still counts as one POST in the log.
        await(withAddress, "the refused offer", () -> offersSent() == 1);
        // the user tries again only once the refusal is shown (until then the form's request is still under way)
        await(withAddress, "the refusal shown", () -> withAddress.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.elbelia.fjb.widget.MaterialDialog));
        // The refusal leaves the buyer with no stored offers on the server.
        assertEquals(0, buyerDevice.call("GET", "v1/fjb/offers/buyer").getAsJsonArray("data").size());

        // only the price is edited: the form asks for the courier again and the estimation screen quotes the new price
        ((EditText) withAddress.findViewById(R.id.et_offer_price)).setText("1000000");
        // Idling lets the form react to the price change before the courier field is clicked.
        shadowOfMain();
        withAddress.findViewById(R.id.et_shipping_method).performClick();
        // This time the estimation screen is really built from the started intent, so it fetches
        // its own quotes.
        Intent quote = org.robolectric.Shadows.shadowOf(withAddress).getNextStartedActivity();
        ShippingEstimationActivity estimation = Robolectric.buildActivity(ShippingEstimationActivity.class, quote).setup().get();
        await(estimation, "the quotes", () -> shows(estimation, "REG"));
        // The shipping cost request sent the edited price as offer_price, so the quotes are for
        // the new price.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("/shipping_costs")
                && "1000000".equals(r.params.get("offer_price"))));
        clickRow(filledList(estimation.getWindow().getDecorView()), "REG");
        // The estimation screen's result intent is delivered to the form as the answer to the
        // quote intent.
        org.robolectric.Shadows.shadowOf(withAddress).receiveResult(quote, Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(estimation).getResultIntent());
        await(withAddress, "the courier", () -> shows(withAddress, "REG Rp"));
        withAddress.findViewById(R.id.txt_confirm).performClick();
        // The second POST is counted as 2, and the server then holds exactly one offer, because
        // the refused one was never stored.
        waitUntil("the offer made", () -> offersSent() == 2);
        waitUntil("the offer stored", () -> {
            try {
                return buyerDevice.call("GET", "v1/fjb/offers/buyer").getAsJsonArray("data").size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The form as the product page opens it, for the listing as the product page holds it. */
    private static CreateNegoActivity openForm() {
        // The listing is built from LISTING's id, with a price of 1,500,000 and a discounted price
        // of 1,350,000.
        ShopItem listing = new ShopItem.ShopItemBuilder(LISTING)
                .withDiscountedPrice(1_350_000)
                .withTitle("Ponsel Android 6 inci bekas mulus")
                .withPrice(1_500_000)
                .build();
        return Robolectric.buildActivity(CreateNegoActivity.class, CreateNegoActivity.createIntent(app(), listing))
                .setup().get();
    }

    /** The courier is picked on the shipping estimation screen, which hands its choice back. */
    private static void pickCourier(CreateNegoActivity form) {
        // The estimation intent is answered by hand with a courier of id "jne_reg"; the await
        // confirms the form shows that courier's name.
        form.findViewById(R.id.et_shipping_method).performClick();
        Intent estimation = org.robolectric.Shadows.shadowOf(form).getNextStartedActivity();
        ShippingMethod courier = new ShippingMethod.ShippingMethodBuilder().setId("jne_reg").setName("Kurir Kilat").build();
        org.robolectric.Shadows.shadowOf(form).receiveResult(estimation, Activity.RESULT_OK,
                new Intent().putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_SHIPPING_METHOD", courier));
        await(form, "the courier", () -> shows(form, "Kurir Kilat"));
    }

    /** Lets the courier preselected for the default address arrive, as the user would wait for it. */
    private static void settle(CreateNegoActivity form) {
        // The courier is shown as its service name followed by a rupiah cost, which is what the
        // substring match looks for.
        await(form, "the preselected courier", () -> shows(form, "REG Rp"));
    }

    /**
     * Sets the quantity and offer price, then idles so the form handles both edits before the next
     * step.
     */
    private static void fill(CreateNegoActivity form, String quantity, String price) {
        ((EditText) form.findViewById(R.id.et_quantity)).setText(quantity);
        ((EditText) form.findViewById(R.id.et_offer_price)).setText(price);
        shadowOfMain();
    }

    /**
     * Runs every task queued on the main looper, so posted UI work is done before the next check.
     */
    private static void shadowOfMain() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Counts logged POSTs whose path ends in /offers; the refused and the stored offer each add
     * one.
     */
    private static int offersSent() {
        int n = 0;
        for (StubServer.Recorded r : server.requests()) {
            n += r.method.equals("POST") && r.path.endsWith("/offers") ? 1 : 0;
        }
        return n;
    }
}
