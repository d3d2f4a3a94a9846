/*
 * Binds each view field of a complaint row holder to the view with the matching id in the row
 * layout, and clears those fields again on unbind. findRequiredViewAsType throws if a view is
 * absent or has the wrong type, so every listed id must exist in the layout. The single target
 * reference records whether bindings are still live; unbind may be called only once.
 */
package com.elbelia.fjb.features.complaint.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ComplaintListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value means the bindings were already
   * released.
   */
  private ComplaintListAdapter.ViewHolder target;

  public ComplaintListAdapter$ViewHolder_ViewBinding(ComplaintListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only labels the error raised when this view cannot be found.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.imgVsl = Utils.findRequiredViewAsType(source, R.id.img_vsl, "field 'imgVsl'", ImageView.class);
    target.txtUserRole = Utils.findRequiredViewAsType(source, R.id.txt_user_role, "field 'txtUserRole'", TextView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
    target.txtCaseId = Utils.findRequiredViewAsType(source, R.id.txt_case_id, "field 'txtCaseId'", TextView.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
    target.containerStatus = Utils.findRequiredViewAsType(source, R.id.container_status, "field 'containerStatus'", LinearLayout.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ComplaintListAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is dropped before the fields are cleared, so any later unbind
    // sees null.
    this.target = null;

    target.imgProduct = null;
    target.imgVsl = null;
    target.txtUserRole = null;
    target.txtUsername = null;
    target.txtDate = null;
    target.txtProductTitle = null;
    target.txtCaseId = null;
    target.txtReason = null;
    target.containerStatus = null;
    target.txtStatus = null;
  }
}
