/*
 * Binds the fragment's endless swipe-refresh view from the inflated layout by id, and nulls it on
 * unbind. The lookup throws if the view is missing or has another type.
 */
package com.elbelia.fjb.features.complaint.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class ComplaintListFragment_ViewBinding implements Unbinder {
  private ComplaintListFragment target;

  public ComplaintListFragment_ViewBinding(ComplaintListFragment target, View source) {
    this.target = target;

    target.endlessSwipeView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeView'", EndlessSwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    ComplaintListFragment target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endlessSwipeView = null;
  }
}
