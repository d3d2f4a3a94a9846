/*
 * Binds the nine views of one product row to the fields of a SearchProductListAdapter.ViewHolder,
 * and later clears them. The constructor looks up each view by id inside the row's root view,
 * casts it to its widget type and stores it on the holder. unbind nulls the same fields, and it
 * can run only once per binding.
 */
package com.elbelia.fjb.features.search.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SearchProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchProductListAdapter.ViewHolder target;

  public SearchProductListAdapter$ViewHolder_ViewBinding(SearchProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the row
    // layout or the view has another type, so a layout change shows up when the holder is built
    // rather than later as a null.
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
    SearchProductListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already dropped
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the binding stops holding the
    // holder even if a later line fails.
    this.target = null;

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
