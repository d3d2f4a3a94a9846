/*
 * Looks up the fragment's filter bar, swipe container and list in the inflated view and stores
 * them in its fields, then nulls those fields on unbind.
 */
package com.elbelia.fjb.features.itemselector;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.FilterView;

public class ItemSelectorFragment_ViewBinding implements Unbinder {
  private ItemSelectorFragment target;

  @UiThread
  public ItemSelectorFragment_ViewBinding(ItemSelectorFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another class, so the
    // layout must contain all three views.
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", FilterView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSelectorFragment target = this.target;
    // A second unbind throws, because the first call clears target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterView = null;
    target.swipeContainer = null;
    target.listItem = null;
  }
}
