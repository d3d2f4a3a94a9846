/*
 * Binds a badge holder's single image view by id and clears it again on unbind; a second unbind
 * throws IllegalStateException.
 */
package com.elbelia.fjb.features.profile.own;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class UserBadgesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserBadgesAdapter.ViewHolder target;

  public UserBadgesAdapter$ViewHolder_ViewBinding(UserBadgesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the item layout lacks img_badge or that view is not an ImageView.
    target.imgBadge = Utils.findRequiredViewAsType(source, R.id.img_badge, "field 'imgBadge'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserBadgesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBadge = null;
  }
}
