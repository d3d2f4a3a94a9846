/*
 * Finds the EndlessSwipeRefreshView by id in the fragment's layout and assigns it to the
 * fragment's field, then nulls that field on unbind; a second unbind throws.
 */
package com.elbelia.fjb.features.profile.other.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class OtherProfileStoreFragment_ViewBinding implements Unbinder {
  private OtherProfileStoreFragment target;

  public OtherProfileStoreFragment_ViewBinding(OtherProfileStoreFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds a view of another type.
    target.endlessSwipeRefreshView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeRefreshView'", EndlessSwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    OtherProfileStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endlessSwipeRefreshView = null;
  }
}
