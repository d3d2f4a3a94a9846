/*
 * Binds DropDownHeaderView's three view fields and its header click to views found in the inflated
 * layout, as ButterKnife.bind expects. unbind nulls those fields and removes the click listener.
 * It may run only once; a second call throws IllegalStateException.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class DropDownHeaderView_ViewBinding implements Unbinder {
  private DropDownHeaderView target;

  private View headerView;

  public DropDownHeaderView_ViewBinding(final DropDownHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing. The same view becomes both the header field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'toggle'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", RelativeLayout.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Taps on the header call toggle() on the bound view.
        target.toggle();
      }
    });
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'tvHeader'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    DropDownHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeated unbind hits the IllegalStateException above.
    this.target = null;

    target.header = null;
    target.tvHeader = null;
    target.imgArrow = null;

    // headerView is kept in a field so its click listener can be removed here.
    headerView.setOnClickListener(null);
    headerView = null;
  }
}
