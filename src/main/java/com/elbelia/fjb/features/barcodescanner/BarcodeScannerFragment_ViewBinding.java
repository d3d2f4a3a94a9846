/*
 * Binds the scanner fragment's barcode view from its inflated layout and clears it again on
 * unbind.
 */
package com.elbelia.fjb.features.barcodescanner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.elbelia.fjb.R;

public class BarcodeScannerFragment_ViewBinding implements Unbinder {
  private BarcodeScannerFragment target;

  public BarcodeScannerFragment_ViewBinding(BarcodeScannerFragment target, View source) {
    this.target = target;

    // Fails with an exception when the layout has no barcode_scan view of this type.
    target.barcodeScanner = Utils.findRequiredViewAsType(source, R.id.barcode_scan, "field 'barcodeScanner'", DecoratedBarcodeView.class);
  }

  @Override
  public void unbind() {
    BarcodeScannerFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeScanner = null;
  }
}
