/*
 * Binds SmileyCategoryAdapter.ViewHolder's category image from the item layout and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.elbelia.fjb.widget.keyboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SmileyCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmileyCategoryAdapter.ViewHolder target;

  public SmileyCategoryAdapter$ViewHolder_ViewBinding(SmileyCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException when the layout has no img_smiley_category ImageView.
    target.imgSmileyCategory = Utils.findRequiredViewAsType(source, R.id.img_smiley_category, "field 'imgSmileyCategory'", ImageView.class);
  }

  @Override
  public void unbind() {
    SmileyCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSmileyCategory = null;
  }
}
