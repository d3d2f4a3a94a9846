package com.elbelia.fjb.features.transaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.checkout.form.CheckoutFormActivity;
import com.elbelia.fjb.features.checkout.list.CheckoutListActivity;
import com.elbelia.fjb.features.product.detail.ProductDetailActivity;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouActivity;
import com.elbelia.fjb.features.search.SearchPagerActivity;
import com.elbelia.fjb.service.cart.UpdateCartCountService;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.stubs.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static com.elbelia.fjb.features.transaction.BuyingScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the product page, the buy dialog's "shop more" puts two of the item in the cart; the page then starts the
 * cart-count service, whose broadcast makes an open screen's badge show the cart's count, and the cart lists the
 * item with its quantity. Its "pay now" opens the checkout form for the listing, which asks for a shipping address.
 */
public class CartFromProductTest extends AppTestCase {

    @Test
    public void shopMoreFromProductPageFillsTheCartAndItsBadge() throws Exception {
        OtherParty.signUp(server.baseUrl(), "pembeli_troli", "rahasia123").verifyPhone(server, "081300000002");
        signIn("pembeli_troli", "rahasia123");
        Activity badge = Robolectric.buildActivity(RecommendedForYouActivity.class,
                RecommendedForYouActivity.newIntent(app(), Collections.emptyList())).setup().get();

        Activity page = openBuyDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_quantity)).setText("2");
        dialog.findViewById(R.id.txt_shop_more).performClick();

        // the server got the item with its quantity, and the page started the cart-count service
        waitUntil("the cart-count service", () -> shadowOf(page).peekNextStartedService() != null);
        StubServer.Recorded added = server.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.equals("v1/fjb/checkout_items")).findFirst().get();
        assertEquals("5001", added.params.get("thread_id"));
        assertEquals("2", added.params.get("quantity"));
        Intent service = shadowOf(page).getNextStartedService();
        assertEquals(UpdateCartCountService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(UpdateCartCountService.class, service).create().handleIntent();

        // the badge screen redraws its menu on the broadcast: one entry in the cart
        waitUntil("the badge", () -> {
            TextView count = badge.findViewById(R.id.txt_cart_count);
            return count != null && count.isShown() && count.getText().toString().equals("1");
        });

        // the page's cart control opens the cart, which lists the item with its quantity
        ((View) page.findViewById(R.id.txt_cart_count).getParent()).performClick();
        CheckoutListActivity cart = nextActivity(page, CheckoutListActivity.class);
        waitUntil("the cart list", () -> shows(cart, "Ponsel Android 6 inci bekas mulus"));
        // a buy-now entry: its quantity stays editable
        assertEquals("2", ((EditText) cart.findViewById(R.id.et_order_amount)).getText().toString());
        assertTrue(shows(cart, "penjual_contoh"));
    }

    @Test
    public void payNowFromProductPageOpensCheckoutForTheListingWithItsShippingAddress() throws Exception {
        OtherParty.signUp(server.baseUrl(), "pembeli_langsung", "rahasia123").verifyPhone(server, "081300000003");
        signIn("pembeli_langsung", "rahasia123");
        Activity page = openBuyDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_pay_now).performClick();

        // the form names the listing and, as it ships, asks for the buyer's address
        CheckoutFormActivity form = nextActivity(page, CheckoutFormActivity.class);
        waitUntil("the form", () -> shows(form, "Ponsel Android 6 inci bekas mulus"));
        assertTrue(form.findViewById(R.id.container_section_address).isShown());
    }

    /** Opens the listing's page and taps buy, waiting for the buy dialog. */
    private Activity openBuyDialog() throws Exception {
        Activity page = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.newThreadIntent(app(), "5001")).setup().get();
        View buy = page.findViewById(R.id.txt_buy);
        waitUntil("the buy control", buy::isShown);
        buy.performClick();
        waitUntil("the buy dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_pay_now) != null);
        return page;
    }

    @Test
    public void searchScreenFetchesTheCartCountAgainOnceItIsAnHourOld() throws Exception {
        OtherParty.signUp(server.baseUrl(), "pembeli_jam", "rahasia123");
        signIn("pembeli_jam", "rahasia123");
        Robolectric.buildIntentService(UpdateCartCountService.class, UpdateCartCountService.newIntent(app()))
                .create().handleIntent();
        Activity fresh = Robolectric.buildActivity(SearchPagerActivity.class,
                SearchPagerActivity.buildKeywordIntent(app(), "laptop")).setup().get();
        assertNull(shadowOf(fresh).peekNextStartedService());

        // the count, as the service stored it, now two hours old
        app().getSharedPreferences("kaskuspref", 0).edit().putLong("cart_count_last_update",
                System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2)).commit();
        Activity later = Robolectric.buildActivity(SearchPagerActivity.class,
                SearchPagerActivity.buildKeywordIntent(app(), "laptop")).setup().get();
        Intent service = shadowOf(later).peekNextStartedService();
        assertEquals(UpdateCartCountService.class.getName(), service.getComponent().getClassName());
    }
}
