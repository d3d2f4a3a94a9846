/*
 * Binds the page fragment's endless swipe view by id from the fragment's root view and clears it
 * again; unbind nulls the field and throws if it is called a second time.
 */
package com.elbelia.fjb.features.pm.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class PrivateMessagePageFragment_ViewBinding implements Unbinder {
  private PrivateMessagePageFragment target;

  public PrivateMessagePageFragment_ViewBinding(PrivateMessagePageFragment target, View source) {
    this.target = target;

    target.endlessSwipeView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeView'", EndlessSwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    PrivateMessagePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endlessSwipeView = null;
  }
}
