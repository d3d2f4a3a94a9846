/*
 * Looks up the nine views of one product cell by resource id and stores them in the fields of an
 * OtherProfileStoreAdapter.ViewHolder, then nulls those fields when unbind is called. The
 * constructor must run before unbind, and unbind works only once per binding.
 */
package com.elbelia.fjb.features.profile.other.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class OtherProfileStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherProfileStoreAdapter.ViewHolder target;

  public OtherProfileStoreAdapter$ViewHolder_ViewBinding(OtherProfileStoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the inflated layout lacks the id or
    // holds a view of another type, so a layout change that drops or retypes a view fails here,
    // when the cell is created.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.imgVsl = Utils.findRequiredViewAsType(source, R.id.img_vsl, "field 'imgVsl'", ImageView.class);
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
    OtherProfileStoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes a second unbind hit the check above
    // instead of clearing again.
    this.target = null;

    // After this the holder no longer references any of the cell's views.
    target.imgProduct = null;
    target.imgVsl = null;
    target.imgProfilePicture = null;
    target.txtUsername = null;
    target.txtProductTitle = null;
    target.txtProductPrice = null;
    target.txtProductStatus = null;
    target.txtProductDate = null;
    target.txtLastSundul = null;
  }
}
