/*
 * Wires CreateProductOptionsFragment to its layout. The constructor finds each required view by
 * id, casts it to the field's type and assigns it, and attaches a checked-change listener to the
 * negotiable checkbox that forwards to onNegotiableCheckedChanged. unbind reverses this by
 * clearing the fields and that listener, and may run only once.
 */
package com.elbelia.fjb.features.product.create.options;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.features.product.create.BasicTokenTextView;

public class CreateProductOptionsFragment_ViewBinding implements Unbinder {
  private CreateProductOptionsFragment target;

  /**
   * Kept only so unbind can remove the listener set on the negotiable checkbox.
   */
  private View sourceView;

  public CreateProductOptionsFragment_ViewBinding(final CreateProductOptionsFragment target,
      View source) {
    this.target = target;

    View view;
    target.cbCashOnDelivery = Utils.findRequiredViewAsType(source, R.id.cb_cash_on_delivery, "field 'cbCashOnDelivery'", CheckBox.class);
    target.cbFreeShipping = Utils.findRequiredViewAsType(source, R.id.cb_free_shipping, "field 'cbFreeShipping'", CheckBox.class);
    // This view backs both a field and a method binding, so it is found untyped once, cast for the
    // field and reused for the listener. A missing view throws with this description.
    view = Utils.findRequiredView(source, R.id.cb_negotiable, "field 'cbNegotiable' and method 'onNegotiableCheckedChanged'");
    target.cbNegotiable = Utils.castView(view, R.id.cb_negotiable, "field 'cbNegotiable'", CheckBox.class);
    sourceView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onNegotiableCheckedChanged(isChecked);
      }
    });
    target.containerOtherShippingMethod = Utils.findRequiredView(source, R.id.container_other_shipping_method, "field 'containerOtherShippingMethod'");
    target.etCustomShippingMethod = Utils.findRequiredViewAsType(source, R.id.et_custom_shipping_method, "field 'etCustomShippingMethod'", BasicTokenTextView.class);
  }

  @Override
  public void unbind() {
    CreateProductOptionsFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCashOnDelivery = null;
    target.cbFreeShipping = null;
    target.cbNegotiable = null;
    target.containerOtherShippingMethod = null;
    target.etCustomShippingMethod = null;

    ((CompoundButton) sourceView).setOnCheckedChangeListener(null);
    sourceView = null;
  }
}
