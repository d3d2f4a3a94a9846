/*
 * Walks through an unpaid buy-now order from the buyer's side. The detail must offer the
 * transfer's payment actions and show the transfer code from the server's invoice and a countdown
 * near two days. Its how-to-pay link must carry the invoice's payment page. The confirmation form
 * is then filled by feeding the results of the bank pickers and the image picker straight into its
 * fragment. Submitting must move the invoice to status 13, and the recorded upload must carry a
 * hosted image URL.
 */
package com.elbelia.fjb.features.transaction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.elbelia.core.data.model.Bank;
import com.elbelia.fjb.R;
import com.elbelia.fjb.features.ccop.CcopActivity;
import com.elbelia.fjb.features.confirmpayment.ConfirmPaymentActivity;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailActivity;
import com.elbelia.fjb.testing.AppTestCase;
import com.elbelia.stubs.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.util.StringUtils;

import static com.elbelia.fjb.features.transaction.BuyingScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's unpaid order: its detail with the transfer's payment actions, and the confirmation with its proof
 * photo. */
public class UnpaidOrderTest extends AppTestCase {

    @Test
    public void detailLeadsToTheTransferConfirmationWithItsProof() throws Exception {
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_bukti", "rahasia123");
        // No quantity is given and no transfer confirmation follows, so the order is still unpaid
        // when the detail opens.
        String invoiceId = buyer.buyNow(buyer.addAddress());
        signIn("pembeli_bukti", "rahasia123");

        // The detail is built straight from its intent rather than reached through my menu.
        Activity detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                TransactionDetailActivity.createIntent(app(), invoiceId)).setup().get();
        waitUntil("the payment actions", () -> detail.findViewById(R.id.txt_confirm_payment) != null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txt_confirm_payment).getVisibility());
        assertTrue(shows(detail, "Transfer bank"));
        // the transfer code row holds the order's unique code; the timer, the stand-in's two days to pay
        List<String> texts = texts(detail.getWindow().getDecorView());
        // The expected code comes from additional_fee.unique_price_code in the invoice's JSON and
        // is formatted with the same formatRupiah the app uses.
        long uniqueCode = buyer.call("GET", "v1/fjb/invoices/" + invoiceId).getAsJsonObject("additional_fee")
                .get("unique_price_code").getAsLong();
        // The value is taken as the text laid out right after the "Kode transfer" label, which
        // relies on texts keeping layout order.
        assertEquals(StringUtils.formatRupiah(uniqueCode), texts.get(texts.indexOf("Kode transfer") + 1));
        String timer = ((android.widget.TextView) detail.findViewById(R.id.txt_payment_time_left)).getText().toString();
        // Both forms are accepted because the time left may fall just under two days or land
        // exactly on two days, depending on how much time passes between ordering and rendering.
        // The leading space and the padded hour are part of the displayed text.
        assertTrue(timer, timer.equals(" 1 Hari 23 Jam") || timer.equals(" 2 Hari  0 Jam"));

        // "how to pay" opens the order's payment page
        detail.findViewById(R.id.txt_how_to_pay).performClick();
        Intent guide = shadowOf(detail).getNextStartedActivity();
        assertEquals(CcopActivity.class.getName(), guide.getComponent().getClassName());
        // The payment page must be the invoice id appended to a fixed base, passed in the
        // EXTRA_URL extra.
        assertEquals("https://payment.marketplace.example/ccop/" + invoiceId,
                guide.getStringExtra("com.elbelia.fjb.extras.EXTRA_URL"));

        detail.findViewById(R.id.txt_confirm_payment).performClick();
        ConfirmPaymentActivity form = nextActivity(detail, ConfirmPaymentActivity.class);
        ((EditText) form.findViewById(R.id.et_account_number)).setText("1234567890");
        ((EditText) form.findViewById(R.id.et_account_holder)).setText("Budi Santoso");
        // banks (id, name) and photo (its path) come back from the item selector and ImageSelectActivity
        // as they return them
        Fragment fragment = form.getSupportFragmentManager().getFragments().get(0);
        // Request codes 101 and 102 both receive a Bank, so two different banks are set; 103
        // receives the photo's file path.
        fragment.onActivityResult(101, Activity.RESULT_OK,
                new Intent().putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM", new Bank("2", "Bank Dua")));
        fragment.onActivityResult(102, Activity.RESULT_OK,
                new Intent().putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_ITEM",
                        new Bank("1", "Bank Satu (rekening bersama)")));
        // A real 16 by 16 JPEG is written to the cache directory, so code that opens the file gets
        // a decodable image rather than an empty file.
        File photo = new File(app().getCacheDir(), "bukti_transfer.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        fragment.onActivityResult(103, Activity.RESULT_OK,
                new Intent().putExtra("com.elbelia.fjb.extras.EXTRA_SELECTED_IMAGES", photo.getAbsolutePath()));
        // Once the photo is attached its remove button shows, and with every field, both banks and
        // the photo set, confirm must be enabled.
        assertEquals(View.VISIBLE, form.findViewById(R.id.img_remove).getVisibility());
        assertTrue(form.findViewById(R.id.txt_confirm).isEnabled());
        form.findViewById(R.id.txt_confirm).performClick();

        // Polls the server through the buyer until the invoice reads status 13. The checked
        // exception from call is rethrown unchecked because BooleanSupplier cannot throw it.
        waitUntil("the paid order", () -> {
            try {
                return buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("status").getAsInt() == 13;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        String image = null;
        // Scans every recorded request and keeps the image parameter of the last
        // transfer-confirmation request for this invoice.
        for (StubServer.Recorded r : server.requests()) {
            if (r.path.endsWith("invoices/" + invoiceId + "/transfer_confirmation")) {
                image = r.params.get("image");
            }
        }
        // The image sent must be a hosted URL under the payment_confirmation folder rather than
        // the local file path, so the photo was uploaded before the confirmation was sent.
        assertTrue(String.valueOf(image),
                image != null && image.startsWith("https://s.marketplace.example/images/payment_confirmation/"));
    }
}
