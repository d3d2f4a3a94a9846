/*
 * Fills the five row views of a CategoryAdapter.ViewHolder by id and later clears them. The
 * constructor assigns each holder field from the source view. The lookup fails with a message
 * naming the field if a required view is missing or has the wrong type. unbind drops every
 * reference.
 */
package com.elbelia.fjb.features.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder holder;

  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.dividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'dividerTop'");
    holder.txtCategory = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txtCategory'", TextView.class);
    holder.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    holder.containerText = Utils.findRequiredViewAsType(source, R.id.container_text, "field 'containerText'", LinearLayout.class);
    holder.containerCategory = Utils.findRequiredViewAsType(source, R.id.container_category, "field 'containerCategory'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ViewHolder holder = this.holder;
    // The holder reference is nulled before the fields are cleared. Because of that, a second
    // unbind reaches this check and throws, so each binding can be unbound only once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.dividerTop = null;
    holder.txtCategory = null;
    holder.imgArrow = null;
    holder.containerText = null;
    holder.containerCategory = null;
  }
}
