/*
 * Extends the base pager binding to also bind the toolbar, which is required, and the fab, which
 * is optional, so a missing fab attaches no click listener. unbind clears these fields and the fab
 * listener first and then lets the base class clear its own bindings.
 */
package com.elbelia.fjb.features.postedproduct;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarPagerActivity_ViewBinding;

public class PostedProductPagerActivity_ViewBinding extends ToolbarPagerActivity_ViewBinding {
  private PostedProductPagerActivity target;

  private View viewFabWts;

  public PostedProductPagerActivity_ViewBinding(final PostedProductPagerActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    // A plain lookup instead of a required one, so a layout without the fab does not fail binding.
    view = source.findViewById(R.id.fab_wts);
    target.fabWts = Utils.castView(view, R.id.fab_wts, "field 'fabWts'", FloatingActionButton.class);
    if (view != null) {
      viewFabWts = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFabWtsClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    PostedProductPagerActivity target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topToolbar = null;
    target.fabWts = null;

    if (viewFabWts != null) {
      viewFabWts.setOnClickListener(null);
      viewFabWts = null;
    }

    super.unbind();
  }
}
