/*
 * Binds the adapter ViewHolder's fields to the views of one row layout by resource id, and clears
 * them again on unbind.
 */
package com.elbelia.fjb.features.shippingestimation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ShippingEstimationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShippingEstimationAdapter.ViewHolder target;

  public ShippingEstimationAdapter$ViewHolder_ViewBinding(ShippingEstimationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required variant, so a row layout lacking one of these ids
    // fails at bind time with the field name in the message; lineDivider is kept as a plain View.
    target.containerShippingEstimation = Utils.findRequiredViewAsType(source, R.id.container_shipping_estimation, "field 'containerShippingEstimation'", RelativeLayout.class);
    target.txtShippingName = Utils.findRequiredViewAsType(source, R.id.txt_shipping_name, "field 'txtShippingName'", TextView.class);
    target.txtCost = Utils.findRequiredViewAsType(source, R.id.txt_cost, "field 'txtCost'", TextView.class);
    target.lineDivider = Utils.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    target.imgCheckItem = Utils.findRequiredViewAsType(source, R.id.img_check_item, "field 'imgCheckItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShippingEstimationAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerShippingEstimation = null;
    target.txtShippingName = null;
    target.txtCost = null;
    target.lineDivider = null;
    target.imgCheckItem = null;
  }
}
