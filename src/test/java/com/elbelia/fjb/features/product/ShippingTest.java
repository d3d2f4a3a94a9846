/*
 * Covers two shipping screens against the stub server. On the seller's courier settings, ticking
 * the REG row and leaving the screen must post the chosen id. On the buyer's cost estimate for
 * listing 5001, shipping costs must be requested and a courier listed. Each test waits for the REG
 * label before acting or asserting.
 */
package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elbelia.fjb.features.shipping.ManageShippingActivity;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The seller picks couriers; a buyer sees what sending a product costs. */
public class ShippingTest extends ProductAreaTest {

    @Test
    public void sellerChoosesCouriers() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        Activity screen = Robolectric.buildActivity(ManageShippingActivity.class,
                ManageShippingActivity.createIntent(app())).setup().get();
        waitUntil("the couriers", () -> findText(root(screen), "REG") != null);
        // the row (not the text) takes the click
        click((android.view.View) findText(root(screen), "REG").getParent().getParent());
        // Pressing back is the step this test relies on to send the selection, so the wait below
        // looks for the POST only after it.
        screen.onBackPressed();
        waitUntil("the couriers sent", () -> {
            for (com.elbelia.stubs.server.StubServer.Recorded r : server.requests()) {
                if (r.method.equals("POST") && r.path.equals("v1/user/shipping_agent_methods")) {
                    // The first POST to that path decides the result: if its shipping_ids is
                    // anything other than exactly jne_reg, the lambda keeps returning false and
                    // the wait fails.
                    return "jne_reg".equals(r.params.get("shipping_ids"));
                }
            }
            return false;
        });
    }

    @Test
    public void buyerSeesShippingCosts() throws Exception {
        signUp("pembeli_enam");
        Activity screen = Robolectric.buildActivity(ShippingEstimationActivity.class,
                ShippingEstimationActivity.createIntent(app(), "5001", "110102", null, 2, null, false)).setup().get();
        waitUntil("the couriers", () -> findText(root(screen), "REG") != null);
        assertTrue(requested("GET", "v1/fjb/lapak/5001/shipping_costs"));
    }
}
