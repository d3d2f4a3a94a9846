/*
 * Copies the views of one shipping list row into the ViewHolder's fields and clears them on
 * unbind.
 */
package com.elbelia.fjb.features.shipping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ManageShippingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageShippingAdapter.ViewHolder target;

  public ManageShippingAdapter$ViewHolder_ViewBinding(ManageShippingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The two separators and the text view are required: a row layout missing any of them throws
    // at bind time.
    target.separatorItem = Utils.findRequiredView(source, R.id.separator_item, "field 'separatorItem'");
    target.separatorMain = Utils.findRequiredView(source, R.id.separator_main, "field 'separatorMain'");
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txt_item, "field 'txtItem'", TextView.class);
    // img_check_item is optional, so check stays null for a layout without it, and the adapter
    // null-checks it before use.
    target.check = Utils.findOptionalViewAsType(source, R.id.img_check_item, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManageShippingAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.separatorItem = null;
    target.separatorMain = null;
    target.txtItem = null;
    target.check = null;
  }
}
