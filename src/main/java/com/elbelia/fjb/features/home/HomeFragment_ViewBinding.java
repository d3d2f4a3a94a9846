/*
 * Finds the refresh container and the showcase list in the home layout and assigns them to the
 * fragment's fields. unbind() sets both fields back to null, and a second unbind() throws.
 */
package com.elbelia.fjb.features.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if either id is missing or the view has a
    // different type.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.listShowcase = Utils.findRequiredViewAsType(source, R.id.list_showcase, "field 'listShowcase'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A missing target means the bindings were already cleared, so repeated unbinding is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.listShowcase = null;
  }
}
