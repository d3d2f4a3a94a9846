/*
 * Binds the fragment's endless list view and keyword history list from its inflated layout, and
 * clears them on unbind. Each lookup fails with an exception naming the field if the id is missing
 * or the view has another type. A second unbind throws, because target was already set to null.
 */
package com.elbelia.fjb.features.search.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class SearchUserListFragment_ViewBinding implements Unbinder {
  private SearchUserListFragment target;

  public SearchUserListFragment_ViewBinding(SearchUserListFragment target, View source) {
    this.target = target;

    target.endlessSwipeView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeView'", EndlessSwipeRefreshView.class);
    target.listKeywordHistory = Utils.findRequiredViewAsType(source, R.id.list_keyword_history, "field 'listKeywordHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchUserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endlessSwipeView = null;
    target.listKeywordHistory = null;
  }
}
