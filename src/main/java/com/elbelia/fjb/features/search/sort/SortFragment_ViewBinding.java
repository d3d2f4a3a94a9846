/*
 * Binds SortFragment.listSort to the RecyclerView with id list_sort in the inflated view and
 * clears that field on unbind. The lookup throws if the view is missing or is not a RecyclerView.
 * unbind throws IllegalStateException on a second call because the first call drops the target.
 */
package com.elbelia.fjb.features.search.sort;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    target.listSort = Utils.findRequiredViewAsType(source, R.id.list_sort, "field 'listSort'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSort = null;
  }
}
