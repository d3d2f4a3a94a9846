/*
 * Links listKeywordHistory to the R.id.list_keyword_history view of an inflated layout, then
 * undoes the link once. The constructor looks the view up as a required RecyclerView. unbind nulls
 * the field and forgets the target, so a second call throws IllegalStateException.
 */
package com.elbelia.fjb.features.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.listKeywordHistory = Utils.findRequiredViewAsType(source, R.id.list_keyword_history, "field 'listKeywordHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listKeywordHistory = null;
  }
}
