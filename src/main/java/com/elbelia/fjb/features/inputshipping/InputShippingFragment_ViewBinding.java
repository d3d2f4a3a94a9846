/*
 * Binds InputShippingFragment to its layout. It fills the four display and input fields plus
 * txtConfirm, and attaches debounced click listeners that call sendShippingInvoice and
 * barcodeScan. The two clickable views are kept in fields so unbind can remove their listeners.
 * unbind nulls every bound field and throws if it is called a second time.
 */
package com.elbelia.fjb.features.inputshipping;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class InputShippingFragment_ViewBinding implements Unbinder {
  private InputShippingFragment target;

  private View viewConfirm;

  private View viewBarcodeScan;

  public InputShippingFragment_ViewBinding(final InputShippingFragment target, View source) {
    this.target = target;

    View view;
    target.txtInvoiceId = Utils.findRequiredViewAsType(source, R.id.txt_invoice_id, "field 'txtInvoiceId'", TextView.class);
    target.txtShippingCourier = Utils.findRequiredViewAsType(source, R.id.txt_shipping_courier, "field 'txtShippingCourier'", TextView.class);
    target.txtOrderDate = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txtOrderDate'", TextView.class);
    target.etShippingInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.et_shipping_invoice_number, "field 'etShippingInvoiceNumber'", EditText.class);
    // txt_confirm is both a field and a click target, so it is looked up once and then cast. The
    // description names both uses so an error for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'sendShippingInvoice'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    viewConfirm = view;
    // The debounced listener keeps a quick double tap from submitting twice through this handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendShippingInvoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_barcode_scan, "method 'barcodeScan'");
    viewBarcodeScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.barcodeScan();
      }
    });
  }

  @Override
  public void unbind() {
    InputShippingFragment target = this.target;
    // this.target is nulled right after the check, so a repeated unbind fails here instead of
    // touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInvoiceId = null;
    target.txtShippingCourier = null;
    target.txtOrderDate = null;
    target.etShippingInvoiceNumber = null;
    target.txtConfirm = null;

    // Removing the listeners drops their captured fragment reference from views that may outlive
    // the fragment.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBarcodeScan.setOnClickListener(null);
    viewBarcodeScan = null;
  }
}
