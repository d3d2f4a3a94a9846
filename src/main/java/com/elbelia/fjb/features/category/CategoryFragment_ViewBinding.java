/*
 * Fills the refresh layout, category list and filter view fields of a CategoryFragment by id. The
 * lookup fails with a message naming the field when a required view is absent or has the wrong
 * type. unbind nulls the three fields.
 */
package com.elbelia.fjb.features.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.FilterView;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.listCategories = Utils.findRequiredViewAsType(source, R.id.list_categories, "field 'listCategories'", RecyclerView.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", FilterView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call reaches this check and
    // throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.swipeContainer = null;
    target.listCategories = null;
    target.filterView = null;
  }
}
