/*
 * Fills the message row ViewHolder's view fields from an inflated row and clears them again. The
 * constructor looks up each view by id, and unbind nulls every field and may run only once.
 */
package com.elbelia.fjb.features.pm.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class PrivateMessagePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrivateMessagePageAdapter.ViewHolder target;

  public PrivateMessagePageAdapter$ViewHolder_ViewBinding(PrivateMessagePageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing from the
    // row or belongs to another view type.
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.layoutPm = Utils.findRequiredViewAsType(source, R.id.layout_pm, "field 'layoutPm'", RelativeLayout.class);
    target.separatorBottom = Utils.findRequiredView(source, R.id.separator_bottom, "field 'separatorBottom'");
  }

  @Override
  public void unbind() {
    PrivateMessagePageAdapter.ViewHolder target = this.target;
    // target is cleared just below, so a second unbind throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfilePicture = null;
    target.txtUsername = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.layoutPm = null;
    target.separatorBottom = null;
  }
}
