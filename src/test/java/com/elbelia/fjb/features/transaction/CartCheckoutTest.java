/*
 * Adds an item to a fresh buyer's cart through the app's product repository, then opens the cart
 * list and follows its pay-now control to the checkout form. The form is built from the captured
 * Intent. It is checked for price, seller and title, then for the no-address state: the
 * add-address prompt shown and confirm disabled. The server's buying invoices are read last to
 * prove no order was created.
 */
package com.elbelia.fjb.features.transaction;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.elbelia.fjb.ElbeliaFjbApplication;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.checkout.form.CheckoutFormActivity;
import com.elbelia.fjb.features.checkout.list.CheckoutListActivity;

import org.junit.Test;

import com.elbelia.fjb.testing.AppTestCase;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.elbelia.fjb.features.transaction.BuyingScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart lists what the buyer put in it, and paying an item opens the checkout form for it; a buyer without a
 * shipping address is asked to add one and cannot confirm, so no order is made.
 */
public class CartCheckoutTest extends AppTestCase {

    @Test
    public void cartItemGoesToCheckoutWhichRefusesAnOrderWithoutAddress() throws Exception {
        // This buyer never gets an address, which is what puts the checkout form in its no-address
        // state.
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_keranjang", "rahasia123");
        signIn("pembeli_keranjang", "rahasia123");
        ElbeliaFjbApplication app = (ElbeliaFjbApplication) RuntimeEnvironment.getApplication();
        // what the product page's add-to-cart does
        app.getAppComponent2().getProductRepository().addCheckoutItem("5001", 1).toBlocking().single();

        // The cart loads its items from the server, so the test waits for the product title before
        // using the row's controls.
        ActivityController<CheckoutListActivity> cart = Robolectric.buildActivity(CheckoutListActivity.class,
                CheckoutListActivity.createIntent(app)).setup();
        waitUntil("the screen", () -> shows(cart.get(), "Ponsel Android 6 inci bekas mulus"));
        RecyclerView rows = cart.get().findViewById(R.id.recycler_view);
        // findViewById on the list returns the first row's pay-now control, the only item in the
        // cart.
        rows.findViewById(R.id.txt_pay_now).performClick();
        Intent checkout = shadowOf(cart.get()).getNextStartedActivity();
        assertEquals(CheckoutFormActivity.class.getName(), checkout.getComponent().getClassName());

        ActivityController<CheckoutFormActivity> form = Robolectric.buildActivity(CheckoutFormActivity.class, checkout).setup();
        // Waiting for the price ensures the checkout data has loaded before the seller and title
        // are checked.
        waitUntil("the screen", () -> shows(form.get(), "Rp1.350.000"));
        assertTrue(shows(form.get(), "penjual_contoh"));
        assertTrue(shows(form.get(), "Ponsel Android 6 inci bekas mulus"));

        // this buyer has no shipping address: the form offers to add one and its confirm button stays off, so no
        // order is made
        waitUntil("the tip choices", () -> ((android.view.ViewGroup) form.get().findViewById(R.id.container_tips_list)).getChildCount() > 0);
        // The add-address container is visible and confirm stays disabled, so the buyer cannot
        // submit.
        assertEquals(android.view.View.VISIBLE, form.get().findViewById(R.id.container_address_empty_buynow).getVisibility());
        assertFalse(form.get().findViewById(R.id.txt_confirm).isEnabled());
        // The server holds no buying invoice for this buyer, which confirms no order was made.
        assertEquals(0, buyer.call("GET", "v1/fjb/buying_invoices").getAsJsonArray("data").size());
    }
}
