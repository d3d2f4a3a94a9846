/*
 * Copies the views of an inflated product row into the fields of an
 * AdditionalItemAdapter.SectionItemViewHolder, and clears those fields again on unbind.
 * ButterKnife.bind finds this class by name when that holder's constructor runs. Every lookup is
 * required: a missing id or a view of the wrong class makes ButterKnife throw, and the error names
 * the quoted field.
 */
package com.elbelia.fjb.features.product.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class AdditionalItemAdapter$SectionItemViewHolder_ViewBinding implements Unbinder {
  private AdditionalItemAdapter.SectionItemViewHolder target;

  public AdditionalItemAdapter$SectionItemViewHolder_ViewBinding(
      AdditionalItemAdapter.SectionItemViewHolder target, View source) {
    this.target = target;

    // Lookups search only source, the row's root view, so each id must exist inside the inflated
    // row layout.
    target.imgProductImage = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProductImage'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'txtTitle'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'txtPrice'", TextView.class);
    target.txtLastSundul = Utils.findRequiredViewAsType(source, R.id.txt_last_sundul, "field 'txtLastSundul'", TextView.class);
    target.txtCreatedDate = Utils.findRequiredViewAsType(source, R.id.txt_created_date, "field 'txtCreatedDate'", TextView.class);
    target.viewAdditionalSpace = Utils.findRequiredView(source, R.id.view_additional_space, "field 'viewAdditionalSpace'");
  }

  @Override
  public void unbind() {
    AdditionalItemAdapter.SectionItemViewHolder target = this.target;
    // A second unbind fails here rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProductImage = null;
    target.txtTitle = null;
    target.txtPrice = null;
    target.txtLastSundul = null;
    target.txtCreatedDate = null;
    target.viewAdditionalSpace = null;
  }
}
