/*
 * Prepares a paid order through server calls, signs the app in as the seller and opens the receipt
 * entry through BuyingScreens. The scan click's intent is kept, and the scanner is taken as the
 * next activity. A decoded result is passed straight into the BarcodeView's callback field, read
 * by reflection. The scanner's result is then handed back to the entry by hand, and the confirmed
 * number is read back from the server.
 */
package com.elbelia.fjb.features.transaction;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.barcodescanner.BarcodeScannerActivity;
import com.elbelia.fjb.features.inputshipping.InputShippingActivity;
import com.elbelia.fjb.testing.AppTestCase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The seller scans the receipt (AWB) number of an approved order: the entry screen's scan control opens the
 * scanner, the scanner's decode callback returns the code, the entry field shows it and confirm sends it (what the
 * order then shows is ShippingTest's).
 */
public class ScanReceiptTest extends AppTestCase {

    @Test
    public void sellerScansTheReceiptNumber() throws Exception {
        // The camera permission is granted before anything else, so the scanner opens with the
        // permission already held and asks for nothing.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        OtherParty buyer = OtherParty.signUp(server.baseUrl(), "pembeli_tiga", "rahasia123");
        String invoiceId = buyer.buyNow(buyer.addAddress());
        buyer.confirmTransfer(invoiceId);
        signIn("penjual_contoh", "rahasia123");
        InputShippingActivity entry = BuyingScreens.receiptEntry(server.baseUrl(), invoiceId);

        // the scan control starts the scanner, which opens with the camera permission held
        entry.findViewById(R.id.img_barcode_scan).performClick();
        // Peeking leaves the intent queued for nextActivity; this copy is kept to pass to
        // receiveResult later.
        Intent scan = shadowOf(entry).peekNextStartedActivityForResult().intent;
        BarcodeScannerActivity scanner = nextActivity(entry, BarcodeScannerActivity.class);

        // the camera decodes a code: the capture manager's callback returns it as the scanner's result
        BarcodeView view = ((DecoratedBarcodeView) scanner.findViewById(R.id.barcode_scan)).getBarcodeView();
        // The private callback field is read by reflection; if BarcodeView had no field of that
        // name, getDeclaredField would throw NoSuchFieldException.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(view)).barcodeResult(
                new BarcodeResult(new Result("JNE0099", null, null, BarcodeFormat.CODE_128), null));
        // Finishing is what the scanner does after it sets its result, so the result is only read
        // once this wait passes.
        waitUntil("the scanner to close", scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // Robolectric does not deliver results between activities, so the scanner's code and
        // intent are passed to the entry by hand.
        shadowOf(entry).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        EditText number = entry.findViewById(R.id.et_shipping_invoice_number);
        assertEquals("JNE0099", number.getText().toString());
        entry.findViewById(R.id.txt_confirm).performClick();
        waitUntil("the entry to close", entry::isFinishing);
        // The scanned number is what the server stores as the order's tracking number, read back
        // by the buyer's own client.
        assertEquals("JNE0099", buyer.call("GET", "v1/fjb/invoices/" + invoiceId).get("tracking_number").getAsString());
    }
}
