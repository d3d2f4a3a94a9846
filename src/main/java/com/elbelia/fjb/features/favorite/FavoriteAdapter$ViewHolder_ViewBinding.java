/*
 * Binds the ten view fields of a favorites row holder to views in the row layout by id, and nulls
 * them again on unbind. Every lookup is required, so a layout missing any of these ids fails at
 * bind time rather than later through a null field.
 */
package com.elbelia.fjb.features.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class FavoriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FavoriteAdapter.ViewHolder target;

  public FavoriteAdapter$ViewHolder_ViewBinding(FavoriteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.imgVsl = Utils.findRequiredViewAsType(source, R.id.img_vsl, "field 'imgVsl'", ImageView.class);
    target.imgUnsubscribe = Utils.findRequiredViewAsType(source, R.id.img_unsubscribe, "field 'imgUnsubscribe'", ImageView.class);
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile_picture, "field 'imgProfilePicture'", ImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtProductTitle'", TextView.class);
    target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'txtProductPrice'", TextView.class);
    target.txtProductStatus = Utils.findRequiredViewAsType(source, R.id.txt_product_status, "field 'txtProductStatus'", TextView.class);
    target.txtProductDate = Utils.findRequiredViewAsType(source, R.id.txt_product_date, "field 'txtProductDate'", TextView.class);
    target.txtLastSundul = Utils.findRequiredViewAsType(source, R.id.txt_last_sundul, "field 'txtLastSundul'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.imgVsl = null;
    target.imgUnsubscribe = null;
    target.imgProfilePicture = null;
    target.txtUsername = null;
    target.txtProductTitle = null;
    target.txtProductPrice = null;
    target.txtProductStatus = null;
    target.txtProductDate = null;
    target.txtLastSundul = null;
  }
}
