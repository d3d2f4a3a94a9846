/*
 * Links the fragment's listFilter field to the R.id.list_filter view of an inflated layout, then
 * undoes the link once. The constructor looks the view up as a required RecyclerView. unbind nulls
 * the field and forgets the target, so a second call throws IllegalStateException.
 */
package com.elbelia.fjb.features.search.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class FilterSelectorFragment_ViewBinding implements Unbinder {
  private FilterSelectorFragment target;

  public FilterSelectorFragment_ViewBinding(FilterSelectorFragment target, View source) {
    this.target = target;

    target.listFilter = Utils.findRequiredViewAsType(source, R.id.list_filter, "field 'listFilter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterSelectorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listFilter = null;
  }
}
