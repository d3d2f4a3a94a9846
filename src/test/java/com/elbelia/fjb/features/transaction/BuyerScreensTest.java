/*
 * Tests three buyer screens, each against the stub server with a buyer signed up through
 * OtherParty and signed into the app. The address form's location pickers are answered by calling
 * its fragment's onActivityResult directly, and the saved address is then looked for in the
 * address list. The web payment screen is checked for the URL it loads, and for the result it
 * gives when the page navigates to the app's scheme. The buy-now status test has the seller
 * approve the order through the app's repository before switching back to the buyer.
 */
package com.elbelia.fjb.features.transaction;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.address.form.AddressFormActivity;
import com.elbelia.fjb.features.address.form.AddressFormVM;
import com.elbelia.fjb.features.address.list.AddressListActivity;
import com.elbelia.core.data.model.Location;
import com.elbelia.fjb.features.buynowstatus.BuyNowStatusActivity;
import com.elbelia.fjb.features.ccop.CcopActivity;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;

import org.junit.Test;

import com.elbelia.fjb.testing.AppTestCase;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.elbelia.fjb.features.transaction.BuyingScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The buyer's screens: a new address, the web payment page with its return to the order, the buy-now
 * status.
 */
public class BuyerScreensTest extends AppTestCase {

    @Test
    public void addressFormSavesANewAddress() throws Exception {
        // No address is created, so the form is opened as the buyer's first address and set as the
        // default.
        OtherParty.signUp(server.baseUrl(), "pembeli_baru", "rahasia123");
        signIn("pembeli_baru", "rahasia123");

        ActivityController<AddressFormActivity> form = Robolectric.buildActivity(AddressFormActivity.class,
                AddressFormActivity.createIntent(RuntimeEnvironment.getApplication(),
                        new AddressFormVM.Builder().withFirstAddress(true).withMakeDefault(true).build())).setup();
        ((EditText) form.get().findViewById(R.id.et_address_label)).setText("Kantor");
        ((EditText) form.get().findViewById(R.id.et_owner_name)).setText("Budi Santoso");
        ((EditText) form.get().findViewById(R.id.et_owner_phone)).setText("081299990000");
        ((EditText) form.get().findViewById(R.id.et_address)).setText("Jl. Melati 9");
        // province, city and area come back from the item selector as it returns them
        Fragment fragment = form.get().getSupportFragmentManager().getFragments().get(0);
        // Request codes 101, 102 and 103 stand for province, city and area, fed in that order.
        // Each child id extends its parent's (12, then 1201, then 120101).
        fragment.onActivityResult(101, Activity.RESULT_OK, selected(new Location("12", "Jawa Barat")));
        fragment.onActivityResult(102, Activity.RESULT_OK, selected(new Location("1201", "Bandung")));
        fragment.onActivityResult(103, Activity.RESULT_OK, selected(new Location("120101", "Coblong")));
        form.get().findViewById(R.id.txt_submit).performClick();
        // The form finishing is the sign that the save went through.
        waitUntil("the saved address", () -> form.get().isFinishing());

        // A fresh list loads from the server, so finding Kantor and its street there shows the
        // address was stored.
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class,
                AddressListActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        waitUntil("the address list", () -> shows(list.get(), "Kantor"));
        assertTrue(shows(list.get(), "Jl. Melati 9"));
    }

    /**
     * Wraps a chosen location in the extra key under which the form reads a selector's choice.
     */
    private static Intent selected(android.os.Parcelable item) {
        return new Intent().putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM", item);
    }

    @Test
    public void paymentPageReturnsToTheOrder() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_bayar", "rahasia123");
        String invoiceId = buyer.buyNow(buyer.addAddress());
        signIn("pembeli_bayar", "rahasia123");

        // The screen gets the payment page's address and the invoice it belongs to. The invoice id
        // is what comes back in the result below.
        ActivityController<CcopActivity> ccop = Robolectric.buildActivity(CcopActivity.class,
                CcopActivity.createIntentWithTransaction(RuntimeEnvironment.getApplication(),
                        "https://payment.marketplace.example/ccop/" + invoiceId, invoiceId)).setup();
        WebView page = ccop.get().findViewById(R.id.webview);
        String loaded = shadowOf(page).getLastLoadedUrl();
        // The screen appends query parameters to the given address: lang=id and the signed-in
        // username first. The return scheme for the app comes last as actionUrl.
        assertTrue(loaded, loaded.startsWith("https://payment.marketplace.example/ccop/" + invoiceId + "?lang=id&name=pembeli_bayar"));
        assertTrue(loaded, loaded.endsWith("actionUrl=ccop://transaction_detail"));

        // the page sends the buyer back through the app's scheme: the screen closes with the order's detail
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "ccop://transaction_detail");
        // Handling the app-scheme URL finishes the screen with RESULT_OK and an Intent for
        // TransactionDetailActivity carrying the invoice id.
        assertTrue(ccop.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ccop.get()).getResultCode());
        Intent detail = shadowOf(ccop.get()).getResultIntent();
        assertEquals(TransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(invoiceId, detail.getStringExtra("com.elbelia.fjb.extras.EXTRA_TRANSACTION_ID"));
    }

    @Test
    public void buyNowStatusShowsTheApprovedOrder() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_status", "rahasia123");
        String invoiceId = buyer.buyNow(buyer.addAddress());
        buyer.confirmTransfer(invoiceId);
        // The approval has to run as the seed seller, so the app signs in as that seller, approves
        // through its own repository, then signs back in as the buyer.
        signIn("penjual_contoh", "rahasia123");
        com.elbelia.fjb.ElbeliaFjbApplication app = (com.elbelia.fjb.ElbeliaFjbApplication) RuntimeEnvironment.getApplication();
        // toBlocking().single() waits for the approval call to finish on the test thread before
        // the status screen is opened.
        app.getAppComponent2().getTransactionRepository().approveBuyNow(invoiceId, "Siap", false).toBlocking().single();
        signIn("pembeli_status", "rahasia123");

        ActivityController<BuyNowStatusActivity> status = Robolectric.buildActivity(BuyNowStatusActivity.class,
                BuyNowStatusActivity.newApprovedIntent(app, invoiceId)).setup();
        // The product title shows once the order has loaded. The approval message Siap appearing
        // confirms the approved state was read.
        waitUntil("the screen", () -> shows(status.get(), "Ponsel Android 6 inci bekas mulus"));
        assertTrue(shows(status.get(), "Siap"));
    }
}
