/*
 * Looks up the swipe-refresh list view in the inflated layout and stores it on the fragment, then
 * clears that reference when unbound.
 */
package com.elbelia.fjb.features.favorite;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment fragment;

  public FavoriteFragment_ViewBinding(FavoriteFragment favoriteFragment, View source) {
    this.fragment = favoriteFragment;
    // Fails at bind time if the layout has no view with this id or the view is not an
    // EndlessSwipeRefreshView.
    favoriteFragment.endlessSwipeView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeView'", EndlessSwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    FavoriteFragment target = this.fragment;
    // The first unbind nulls the fragment reference, so any later call lands here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    target.endlessSwipeView = null;
  }
}
