/*
 * Binds a NegoItemViewHolder's twelve view fields to views in its row by id, and clears them again
 * on unbind. The constructor throws if any id is missing or has the wrong view type, naming the
 * field in the message. unbind throws if the bindings were already cleared. No click listeners are
 * attached here, so unbinding only nulls fields.
 */
package com.elbelia.fjb.features.nego.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public final class NegoItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private NegoItemViewHolder target;

  /**
   * Each lookup is independent of the others, but a failing one stops the rest, leaving earlier
   * fields set.
   */
  public NegoItemViewHolder_ViewBinding(NegoItemViewHolder target, View source) {
    this.target = target;

    target.imgItemThumbnail = Utils.findRequiredViewAsType(source, R.id.img_item_thumbnail, "field 'imgItemThumbnail'", ImageView.class);
    target.txtUsernameLabel = Utils.findRequiredViewAsType(source, R.id.txt_username_label, "field 'txtUsernameLabel'", TextView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
    target.containerNegotiationInfo = Utils.findRequiredViewAsType(source, R.id.container_negotiation_info, "field 'containerNegotiationInfo'", LinearLayout.class);
    target.containerOrderAmount = Utils.findRequiredViewAsType(source, R.id.container_order_amount, "field 'containerOrderAmount'", LinearLayout.class);
    target.txtOrderAmount = Utils.findRequiredViewAsType(source, R.id.txt_order_amount, "field 'txtOrderAmount'", TextView.class);
    target.txtInitialPrice = Utils.findRequiredViewAsType(source, R.id.txt_initial_price, "field 'txtInitialPrice'", TextView.class);
    target.txtNegoLabel = Utils.findRequiredViewAsType(source, R.id.txt_nego_label, "field 'txtNegoLabel'", TextView.class);
    target.txtNegoPrice = Utils.findRequiredViewAsType(source, R.id.txt_nego_price, "field 'txtNegoPrice'", TextView.class);
    target.txtNegoStatus = Utils.findRequiredViewAsType(source, R.id.txt_nego_status, "field 'txtNegoStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    NegoItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Nulling releases the row's views from the holder, which must not use these fields
    // afterwards.
    target.imgItemThumbnail = null;
    target.txtUsernameLabel = null;
    target.txtUsername = null;
    target.txtDate = null;
    target.txtItemName = null;
    target.containerNegotiationInfo = null;
    target.containerOrderAmount = null;
    target.txtOrderAmount = null;
    target.txtInitialPrice = null;
    target.txtNegoLabel = null;
    target.txtNegoPrice = null;
    target.txtNegoStatus = null;
  }
}
