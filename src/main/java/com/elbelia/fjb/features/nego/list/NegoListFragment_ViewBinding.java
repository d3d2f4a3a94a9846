/*
 * Binds the fragment's required endless swipe view from its inflated layout, failing if the id is
 * missing, and clears that field in unbind; a second unbind throws because target is already
 * cleared.
 */
package com.elbelia.fjb.features.nego.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class NegoListFragment_ViewBinding implements Unbinder {
  private NegoListFragment target;

  public NegoListFragment_ViewBinding(NegoListFragment target, View source) {
    this.target = target;

    target.endlessSwipeView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeView'", EndlessSwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    NegoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endlessSwipeView = null;
  }
}
