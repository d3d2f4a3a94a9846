/*
 * Assigns the row holder's icon, username and connection text fields from views found by id inside
 * the item view, and unbind sets all three back to null. A missing view, or one of the wrong type,
 * makes the constructor fail. Calling unbind a second time throws IllegalStateException.
 */
package com.elbelia.fjb.features.socialmedia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SocialMediaViewHolder_ViewBinding implements Unbinder {
  private SocialMediaViewHolder target;

  public SocialMediaViewHolder_ViewBinding(SocialMediaViewHolder target, View source) {
    this.target = target;

    target.imgSocialMedia = Utils.findRequiredViewAsType(source, R.id.img_social_media, "field 'imgSocialMedia'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtConnection = Utils.findRequiredViewAsType(source, R.id.txt_connection, "field 'txtConnection'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialMediaViewHolder target = this.target;
    // The target reference is cleared here and acts as a one-time flag, so a repeated unbind is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSocialMedia = null;
    target.txtUsername = null;
    target.txtConnection = null;
  }
}
