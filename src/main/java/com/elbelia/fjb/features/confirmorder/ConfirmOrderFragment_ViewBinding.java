/*
 * Binds ConfirmOrderFragment's view fields to views found by id in the inflated layout and routes
 * clicks on the confirm view to onConfirmClicked; unbind reverses all of this. Each lookup is
 * required, so a layout missing one of these ids fails when binding instead of leaving a null
 * field.
 */
package com.elbelia.fjb.features.confirmorder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ConfirmOrderFragment_ViewBinding implements Unbinder {
  private ConfirmOrderFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's fields have been cleared.
   */
  private View viewTxtConfirm;

  public ConfirmOrderFragment_ViewBinding(final ConfirmOrderFragment target, View source) {
    this.target = target;

    View view;
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txtInfo'", TextView.class);
    target.containerShippingCost = Utils.findRequiredViewAsType(source, R.id.container_shipping_cost, "field 'containerShippingCost'", LinearLayout.class);
    target.etShippingCost = Utils.findRequiredViewAsType(source, R.id.et_shipping_cost, "field 'etShippingCost'", MaterialEditText.class);
    target.txtMessageLabel = Utils.findRequiredViewAsType(source, R.id.txt_message_label, "field 'txtMessageLabel'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", MaterialEditText.class);
    target.cbMarkAsSold = Utils.findRequiredViewAsType(source, R.id.cb_mark_as_sold, "field 'cbMarkAsSold'", CheckBox.class);
    target.cbConfirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cbConfirm'", CheckBox.class);
    // Looked up once and used both as the txtConfirm field and as the click source.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onConfirmClicked'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", TextView.class);
    viewTxtConfirm = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderFragment target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInfo = null;
    target.containerShippingCost = null;
    target.etShippingCost = null;
    target.txtMessageLabel = null;
    target.etMessage = null;
    target.cbMarkAsSold = null;
    target.cbConfirm = null;
    target.txtConfirm = null;

    // Removing the listener drops the reference to the fragment held by the click callback.
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
  }
}
