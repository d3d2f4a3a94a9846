/*
 * Links the dialog's views to its fields and sends the OK button's click to dismissDialog, all in
 * the constructor using the inflated root; unbind undoes both. Each lookup is required, so a
 * layout that lacks one of these ids, or holds a view of another type there, fails at bind time
 * with the field named in the error message.
 */
package com.elbelia.fjb.features.transaction.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SeeShippingInvoiceDialog_ViewBinding implements Unbinder {
  private SeeShippingInvoiceDialog target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View viewTxtOk;

  public SeeShippingInvoiceDialog_ViewBinding(final SeeShippingInvoiceDialog target, View source) {
    this.target = target;

    View view;
    target.txtInvoiceId = Utils.findRequiredViewAsType(source, R.id.txt_invoice_id, "field 'txtInvoiceId'", TextView.class);
    target.txtShippingInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.txt_shipping_invoice_number, "field 'txtShippingInvoiceNumber'", TextView.class);
    target.txtShippingCourier = Utils.findRequiredViewAsType(source, R.id.txt_shipping_courier, "field 'txtShippingCourier'", TextView.class);
    target.txtShippingEstimation = Utils.findRequiredViewAsType(source, R.id.txt_shipping_estimation, "field 'txtShippingEstimation'", TextView.class);
    target.imgShippingCourier = Utils.findRequiredViewAsType(source, R.id.img_shipping_courier, "field 'imgShippingCourier'", ImageView.class);
    // txt_ok is both a field and a click target, so it is looked up once here and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txtOk' and method 'dismissDialog'");
    target.txtOk = Utils.castView(view, R.id.txt_ok, "field 'txtOk'", TextView.class);
    viewTxtOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  public void unbind() {
    SeeShippingInvoiceDialog target = this.target;
    // A second call to unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInvoiceId = null;
    target.txtShippingInvoiceNumber = null;
    target.txtShippingCourier = null;
    target.txtShippingEstimation = null;
    target.imgShippingCourier = null;
    target.txtOk = null;

    // Removing the listener drops the anonymous class, which holds a reference to the dialog
    // through target.
    viewTxtOk.setOnClickListener(null);
    viewTxtOk = null;
  }
}
