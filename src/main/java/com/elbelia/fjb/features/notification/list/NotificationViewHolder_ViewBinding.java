/*
 * Looks up each view field of NotificationViewHolder by its id in the row view, assigns it with a
 * type check, and clears all of them again on unbind. Each lookup names its field, so a missing or
 * wrongly typed view fails with that name in the message. The binding keeps its target only until
 * unbind, which can run once.
 */
package com.elbelia.fjb.features.notification.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationViewHolder target;

  public NotificationViewHolder_ViewBinding(NotificationViewHolder target, View source) {
    this.target = target;

    // Every lookup is a required one, so all fifteen ids must be present in the inflated layout
    // before any bind method can run.
    target.imgItemThumbnail = Utils.findRequiredViewAsType(source, R.id.img_item_thumbnail, "field 'imgItemThumbnail'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
    target.containerOrderAmount = Utils.findRequiredViewAsType(source, R.id.container_order_amount, "field 'containerOrderAmount'", LinearLayout.class);
    target.txtOrderAmount = Utils.findRequiredViewAsType(source, R.id.txt_order_amount, "field 'txtOrderAmount'", TextView.class);
    target.txtInitialPrice = Utils.findRequiredViewAsType(source, R.id.txt_initial_price, "field 'txtInitialPrice'", TextView.class);
    target.txtTotalLabel = Utils.findRequiredViewAsType(source, R.id.txt_total_label, "field 'txtTotalLabel'", TextView.class);
    target.txtNewPrice = Utils.findRequiredViewAsType(source, R.id.txt_new_price, "field 'txtNewPrice'", TextView.class);
    target.containerConfirmationTime = Utils.findRequiredViewAsType(source, R.id.container_confirmation_time, "field 'containerConfirmationTime'", LinearLayout.class);
    target.txtConfirmationTimeLabel = Utils.findRequiredViewAsType(source, R.id.txt_confirmation_time_label, "field 'txtConfirmationTimeLabel'", TextView.class);
    target.txtConfirmationTime = Utils.findRequiredViewAsType(source, R.id.txt_confirmation_time, "field 'txtConfirmationTime'", TextView.class);
    target.containerComplaintDescription = Utils.findRequiredViewAsType(source, R.id.container_complaint_description, "field 'containerComplaintDescription'", LinearLayout.class);
    target.txtComplaintDescription = Utils.findRequiredViewAsType(source, R.id.txt_complaint_description, "field 'txtComplaintDescription'", TextView.class);
    target.containerOldNewPrice = Utils.findRequiredViewAsType(source, R.id.container_old_new_price, "field 'containerOldNewPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the view fields are cleared,
    // so a second call throws instead of clearing a holder again.
    NotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null and any bind method called on it fails at its
    // first view access.
    target.imgItemThumbnail = null;
    target.txtUsername = null;
    target.txtDate = null;
    target.txtItemName = null;
    target.containerOrderAmount = null;
    target.txtOrderAmount = null;
    target.txtInitialPrice = null;
    target.txtTotalLabel = null;
    target.txtNewPrice = null;
    target.containerConfirmationTime = null;
    target.txtConfirmationTimeLabel = null;
    target.txtConfirmationTime = null;
    target.containerComplaintDescription = null;
    target.txtComplaintDescription = null;
    target.containerOldNewPrice = null;
  }
}
