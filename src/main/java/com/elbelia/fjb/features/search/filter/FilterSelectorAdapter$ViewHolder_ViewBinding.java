/*
 * Fills the four view fields of a FilterSelectorAdapter.ViewHolder from its row layout and clears
 * them again on unbind. The constructor throws if the row lacks any of the ids or if one of them
 * has an unexpected class. The ViewHolder constructor creates this binding through
 * ButterKnife.bind and does not keep the returned binder.
 */
package com.elbelia.fjb.features.search.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class FilterSelectorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterSelectorAdapter.ViewHolder target;

  public FilterSelectorAdapter$ViewHolder_ViewBinding(FilterSelectorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filter_container, "field 'filterContainer'");
    target.filterContainer = Utils.castView(view, R.id.filter_container, "field 'filterContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_filter, "field 'txtFilter'");
    target.txtFilter = Utils.castView(view, R.id.txt_filter, "field 'txtFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_filter_count, "field 'txtFilterCount'");
    target.txtFilterCount = Utils.castView(view, R.id.txt_filter_count, "field 'txtFilterCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterSelectorAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners are attached here, so clearing the fields is all that unbinding does.
    target.filterContainer = null;
    target.txtFilter = null;
    target.txtFilterCount = null;
    target.imgCheck = null;
  }
}
