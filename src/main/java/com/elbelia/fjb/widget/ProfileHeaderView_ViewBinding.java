/*
 * Assigns the six ProfileHeaderView child fields by id in its constructor, failing with the
 * supplied description if any view is missing or has the wrong type, and clears them all in
 * unbind. No click listeners are attached, so unbind only nulls fields; calling it a second time
 * throws IllegalStateException.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ProfileHeaderView_ViewBinding implements Unbinder {
  private ProfileHeaderView target;

  public ProfileHeaderView_ViewBinding(ProfileHeaderView target, View source) {
    this.target = target;

    // Each lookup searches source, the inflated layout root, and checks the view's class before it
    // is assigned.
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUserName'", TextView.class);
    target.imgElbeliaPlus = Utils.findRequiredViewAsType(source, R.id.img_elbelia_plus, "field 'imgElbeliaPlus'", ImageView.class);
    target.imgVerifiedSeller = Utils.findRequiredViewAsType(source, R.id.img_vsl, "field 'imgVerifiedSeller'", ImageView.class);
    target.txtSellerTitle = Utils.findRequiredViewAsType(source, R.id.txt_seller_title, "field 'txtSellerTitle'", TextView.class);
    target.txtFeedback = Utils.findRequiredViewAsType(source, R.id.txt_feedback, "field 'txtFeedback'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileHeaderView target = this.target;
    // Nulling target before clearing the fields makes this unbinder single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfilePicture = null;
    target.txtUserName = null;
    target.imgElbeliaPlus = null;
    target.imgVerifiedSeller = null;
    target.txtSellerTitle = null;
    target.txtFeedback = null;
  }
}
