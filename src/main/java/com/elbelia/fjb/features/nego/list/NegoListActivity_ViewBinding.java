/*
 * Binds NegoListActivity's toolbar and its two filter buttons from the given view tree, wires the
 * button clicks to the activity's handlers, and undoes all of it in unbind. The toolbar is
 * required and binding fails without it. Each button is looked up with findViewById, so a missing
 * one leaves its field null with no listener attached.
 */
package com.elbelia.fjb.features.nego.list;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarPagerActivity_ViewBinding;

public class NegoListActivity_ViewBinding extends ToolbarPagerActivity_ViewBinding {
  private NegoListActivity target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View viewFabBuying;

  private View viewFabSelling;

  public NegoListActivity_ViewBinding(final NegoListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
    view = source.findViewById(R.id.fab_buying);
    target.fabBuying = Utils.castView(view, R.id.fab_buying, "field 'fabBuying'", FloatingActionButton.class);
    if (view != null) {
      viewFabBuying = view;
      // Debounced listener: a tap arriving while an earlier one is still being handled is ignored.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFabBuyingClicked();
        }
      });
    }
    view = source.findViewById(R.id.fab_selling);
    target.fabSelling = Utils.castView(view, R.id.fab_selling, "field 'fabSelling'", FloatingActionButton.class);
    if (view != null) {
      viewFabSelling = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFabSellingClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    NegoListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topToolbar = null;
    target.fabBuying = null;
    target.fabSelling = null;

    // Listeners are removed so the buttons no longer call back into the activity after unbind.
    if (viewFabBuying != null) {
      viewFabBuying.setOnClickListener(null);
      viewFabBuying = null;
    }
    if (viewFabSelling != null) {
      viewFabSelling.setOnClickListener(null);
      viewFabSelling = null;
    }

    super.unbind();
  }
}
