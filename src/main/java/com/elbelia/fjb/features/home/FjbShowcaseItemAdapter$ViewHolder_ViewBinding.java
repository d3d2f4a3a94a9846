/*
 * Looks up the five views of a showcase product row in the row's root view and stores them in the
 * matching holder fields. The fields stay set until unbind() clears them, and each instance can
 * only be unbound once.
 */
package com.elbelia.fjb.features.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class FjbShowcaseItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FjbShowcaseItemAdapter.ViewHolder target;

  public FjbShowcaseItemAdapter$ViewHolder_ViewBinding(FjbShowcaseItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. The quoted field name is
    // used in the error message if the view is missing.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
    target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'txtProductPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    FjbShowcaseItemAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the holder
    // once unbinding has started.
    this.target = null;

    target.imgProduct = null;
    target.imgProfilePicture = null;
    target.txtUsername = null;
    target.txtProductTitle = null;
    target.txtProductPrice = null;
  }
}
