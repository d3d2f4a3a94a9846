/*
 * Binds the fragment's views from an inflated layout and links them to fragment methods: focus
 * changes on the search field go to onSearchFocusChanged, and clicks on the close and filter views
 * go to onCloseClicked and goToTransactionFilter. Each view is looked up by id with a required
 * lookup, and a missing id throws. The views that receive listeners are kept in their own fields
 * so that unbind can detach the listeners after clearing the fragment's fields.
 */
package com.elbelia.fjb.features.transaction.list;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class TransactionListFragment_ViewBinding implements Unbinder {
  private TransactionListFragment target;

  /**
   * Kept apart from the fragment's field because unbind nulls that field but still needs the view
   * to remove its listener.
   */
  private View etSearchView;

  private View imgCloseView;

  private View fabFilterView;

  public TransactionListFragment_ViewBinding(final TransactionListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onSearchFocusChanged'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // Forwards only the focus flag; the view argument is ignored.
    view.setOnFocusChangeListener(
      new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View p0, boolean p1) {
          target.onSearchFocusChanged(p1);
        }
      });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onCloseClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_filter, "field 'fabFilter' and method 'goToTransactionFilter'");
    target.fabFilter = Utils.castView(view, R.id.fab_filter, "field 'fabFilter'", FloatingActionButton.class);
    fabFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTransactionFilter();
      }
    });
    // No listener is attached here, so no separate reference is kept for unbind.
    target.endlessSwipeRefreshView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeRefreshView'", EndlessSwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    TransactionListFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above fails on any later call.
    this.target = null;

    target.etSearch = null;
    target.imgClose = null;
    target.fabFilter = null;
    target.endlessSwipeRefreshView = null;

    etSearchView.setOnFocusChangeListener(null);
    etSearchView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    fabFilterView.setOnClickListener(null);
    fabFilterView = null;
  }
}
