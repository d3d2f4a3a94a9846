/*
 * Binds the fragment's endless list view and keyword history list by id, and clears them in
 * unbind. The constructor fails, naming the field, if either view is missing or has another type.
 * unbind can run once, and it drops its own target reference before nulling the fields.
 */
package com.elbelia.fjb.features.search.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class SearchProductListFragment_ViewBinding implements Unbinder {
  private SearchProductListFragment target;

  public SearchProductListFragment_ViewBinding(SearchProductListFragment target, View source) {
    this.target = target;

    target.endlessSwipeView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeView'", EndlessSwipeRefreshView.class);
    target.listKeywordHistory = Utils.findRequiredViewAsType(source, R.id.list_keyword_history, "field 'listKeywordHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endlessSwipeView = null;
    target.listKeywordHistory = null;
  }
}
