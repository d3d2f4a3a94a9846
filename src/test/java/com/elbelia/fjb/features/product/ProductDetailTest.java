/*
 * Drives the product detail screen against the stub server in two scenarios. A freshly signed-up
 * buyer opens listing 5001 and makes it a favourite. The seeded seller opens 5002 and marks it
 * sold through the options menu and a confirmation dialog. Each test builds the activity from the
 * thread intent and waits for the title to fill from the loaded listing. It then acts and judges
 * the outcome by the recorded requests or the server's stored listing, not by the screen.
 */
package com.elbelia.fjb.features.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.elbelia.stubs.server.ProductRoutes;

/** A buyer opens a listing, sees it with its seller, and keeps it as a favourite; its seller marks one sold. */
public class ProductDetailTest extends ProductAreaTest {

    @Test
    public void buyerSeesListingAndKeepsItAsFavourite() throws Exception {
        signUp("pembeli_satu");
        Activity screen = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.newThreadIntent(app(), "5001")).setup().get();
        TextView title = screen.findViewById(R.id.txt_title_lapak);
        // The title stays empty until the listing has been bound, so a non-empty title is the
        // signal that the server's data is on screen.
        waitUntil("the listing", () -> title.getText().length() > 0);
        assertEquals("Ponsel Android 6 inci bekas mulus", title.getText().toString());
        assertEquals("penjual_contoh", ((TextView) screen.findViewById(R.id.txt_username)).getText().toString());

        // The only effect the test checks for the favourite is the POST to the subscribe path in
        // the request log.
        click(screen.findViewById(R.id.container_action_favorite));
        waitUntil("the favourite", () -> requested("POST", "subscribe/thread/5001"));
    }

    @Test
    public void sellerMarksTheListingSold() throws Exception {
        signIn("penjual_contoh", "rahasia123");
        Activity screen = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.newThreadIntent(app(), "5002")).setup().get();
        TextView title = screen.findViewById(R.id.txt_title_lapak);
        waitUntil("the listing", () -> title.getText().length() > 0);
        // The options menu is rebuilt after the listing has loaded and the looper is settled
        // before the click. clickMenuItem returns false, failing the assertion, if no
        // menu_item_sold can be performed.
        screen.invalidateOptionsMenu();
        settle();
        assertTrue(shadowOf(screen).clickMenuItem(R.id.menu_item_sold));
        // the confirmation, then the listing's prefix turns sold
        String yes = app().getString(R.string.general_label_yes);
        // The dialog's button is looked up by the app's own yes string, so the lookup follows
        // whatever text that resource holds.
        waitUntil("the confirmation", () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes) != null);
        click((android.view.View) findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes));
        waitUntil("the sold edit", () -> requested("POST", "v1/lapak_post/5002/edit"));
        // Reading the stub server's stored listing proves the edit was applied to the listing, not
        // merely sent.
        waitUntil("the listing sold", () -> "sold".equals(ProductRoutes.listing(server, "5002").get("prefix_id").getAsString()));
    }
}
