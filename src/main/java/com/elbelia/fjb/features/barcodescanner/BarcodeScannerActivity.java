/*
 * Hosts the barcode scanner screen: reads an editing flag from the launching intent to pick the
 * title, shows one scanner fragment under a fixed tag, and finishes when that fragment asks to
 * close.
 */
package com.elbelia.fjb.features.barcodescanner;

import android.os.Bundle;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarActivity;

public class BarcodeScannerActivity extends ToolbarActivity implements BarcodeScannerFragment.ScannerListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null here, so the launching intent has to carry at least one
        // extra.
        boolean editing = getIntent().getExtras().getBoolean("com.elbelia.fjb.extras.EXTRA_EDITING");
        setTitle(editing ? R.string.inputshipping_title_edit : R.string.inputshipping_title_input);

        BarcodeScannerFragment scannerFragment =
                (BarcodeScannerFragment) findFragmentByTag("BARCODE_SCANNER_FRAGMENT_TAG");
        // A fragment restored under the tag is reused; a new one is built only when none exists.
        if (scannerFragment == null) {
            scannerFragment = BarcodeScannerFragment.newInstance(editing);
        }

        replaceFragment(scannerFragment, "BARCODE_SCANNER_FRAGMENT_TAG");
    }

    @Override
    public void closeScanner() {
        finish();
    }
}
