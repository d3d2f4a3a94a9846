/*
 * Butter Knife binding for ProductImagesAdapter.ImageViewHolder. The constructor finds the product
 * image, the remove icon and the remove click area in the item view and assigns them to the
 * holder's fields. unbind clears those fields again.
 */
package com.elbelia.fjb.features.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class ProductImagesAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ProductImagesAdapter.ImageViewHolder target;

  public ProductImagesAdapter$ImageViewHolder_ViewBinding(ProductImagesAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout, so the item layout must
    // contain all three views.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.imgRemove = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'imgRemove'", ImageView.class);
    target.viewRemoveClickArea = Utils.findRequiredView(source, R.id.view_remove_click_area, "field 'viewRemoveClickArea'");
  }

  @Override
  public void unbind() {
    ProductImagesAdapter.ImageViewHolder target = this.target;
    // A null target means unbind already ran, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.imgRemove = null;
    target.viewRemoveClickArea = null;
  }
}
