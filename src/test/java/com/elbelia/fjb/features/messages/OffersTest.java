/*
 * Runs offers from both sides. In the first test a buyer device makes an offer and the app, signed
 * in as that buyer, lists it with the listing, the seller and a waiting status. In the second test
 * the app, signed in as the seller, opens the offer's detail screen, which shows the prices, the
 * address and the courier's name. From there it opens a message to the buyer, then agrees through
 * the confirm screen, and the buyer reads the offer back from the server as approved.
 */
package com.elbelia.fjb.features.messages;

import android.widget.CheckBox;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.confirmorder.nego.ConfirmNegoActivity;
import com.elbelia.fjb.features.nego.detail.NegoDetailActivity;
import com.elbelia.fjb.features.nego.list.NegoListActivity;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The buyer's offers list shows the offer made; the seller opens it, agrees through the confirm screen
 * (with the listing's price, the address and the courier; the offer is approved on the server) and can message the buyer from it.
 */
public class OffersTest extends MessageTestCase {

    @Test
    public void buyerSeesHisOfferInTheBuyingTab() throws Exception {
        OtherSide buyerDevice = otherSide("pembeli_tawar");
        // The offer is made on the server for 1,100,000 and two units before the app signs in as
        // the same buyer.
        buyerDevice.offer(LISTING, 1_100_000, 2, buyerDevice.addAddress());
        signIn("pembeli_tawar");

        NegoListActivity list = Robolectric.buildActivity(NegoListActivity.class, NegoListActivity.createIntent(app()))
                .setup().get();
        await(list, "the offer row", () -> shows(list, "Ponsel Android") && shows(list, SELLER));
        // The assertion message is the screen's texts, so a failure shows what the row held
        // instead of the waiting status.
        assertTrue(texts(list.getWindow().getDecorView()).toString(), shows(list, "Menunggu"));
    }

    @Test
    public void sellerAgreesToTheOfferAndCanMessageTheBuyer() throws Exception {
        OtherSide buyer = otherSide("pembeli_setuju");
        String offerId = buyer.offer(LISTING, 1_150_000, 1, buyer.addAddress());
        signIn(SELLER);

        NegoDetailActivity detail = Robolectric.buildActivity(NegoDetailActivity.class,
                NegoDetailActivity.newIntent(app(), offerId)).setup().get();
        // The offered price is shown grouped with dots, so 1,150,000 is searched as "1.150.000".
        await(detail, "the offer", () -> shows(detail, "pembeli_setuju") && shows(detail, "1.150.000"));
        // the listing's price, the buyer's street and the courier service the buyer chose
        assertTrue(texts(detail.getWindow().getDecorView()).toString(), shows(detail, "Rp1.350.000")
                && shows(detail, "Jl. Mawar 1") && shows(detail, "REG Rp") && !shows(detail, "jne_reg"));

        // The contact icon must start the compose screen; nextActivity uses up that started intent
        // before the agree click starts the next one.
        detail.findViewById(R.id.img_contact_user).performClick();
        nextActivity(detail, PrivateMessageComposeActivity.class);

        detail.findViewById(R.id.txt_agree).performClick();
        ConfirmNegoActivity confirm = nextActivity(detail, ConfirmNegoActivity.class);
        ((EditText) confirm.findViewById(R.id.et_shipping_cost)).setText("20000");
        ((EditText) confirm.findViewById(R.id.et_message)).setText("Oke, deal");
        ((CheckBox) confirm.findViewById(R.id.cb_confirm)).setChecked(true);
        // The shipping cost, the message and the checked confirmation box are set before
        // confirming.
        confirm.findViewById(R.id.txt_confirm).performClick();
        // The confirm screen finishing is taken as the approval being done; the buyer then reads
        // the offer's status as "approved".
        waitUntil("the approval", () -> confirm.isFinishing());
        assertEquals("approved", buyer.call("GET", "v1/fjb/offers/" + offerId).get("status").getAsString());
    }
}
