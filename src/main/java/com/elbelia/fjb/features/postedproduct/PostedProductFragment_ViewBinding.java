/*
 * Binds PostedProductFragment's views from an inflated layout and connects the navigation text's
 * click to onNavigationButtonClicked. The constructor looks up each required view by id and fails
 * with the given field description when a view is missing or has the wrong type. It keeps the
 * navigation view so unbind can later detach its listener and clear every bound field.
 */
package com.elbelia.fjb.features.postedproduct;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class PostedProductFragment_ViewBinding implements Unbinder {
  private PostedProductFragment target;

  private View viewTxtNavigation;

  public PostedProductFragment_ViewBinding(final PostedProductFragment target, View source) {
    this.target = target;

    View view;
    target.endlessSwipeView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeView'", EndlessSwipeRefreshView.class);
    target.containerNotFoundBackground = Utils.findRequiredViewAsType(source, R.id.container_not_found_background, "field 'containerNotFoundBackground'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_navigation, "field 'txtNavigation' and method 'onNavigationButtonClicked'");
    target.txtNavigation = Utils.castView(view, R.id.txt_navigation, "field 'txtNavigation'", TextView.class);
    viewTxtNavigation = view;
    // The debouncing listener drops clicks that follow each other too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavigationButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostedProductFragment target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endlessSwipeView = null;
    target.containerNotFoundBackground = null;
    target.txtNavigation = null;

    viewTxtNavigation.setOnClickListener(null);
    viewTxtNavigation = null;
  }
}
