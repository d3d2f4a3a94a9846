/*
 * Fills the fragment's refresh container and list fields with views found by ID in the inflated
 * layout, and clears them again on unbind.
 */
package com.elbelia.fjb.features.shippingestimation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

public class ShippingEstimationFragment_ViewBinding implements Unbinder {
  private ShippingEstimationFragment target;

  public ShippingEstimationFragment_ViewBinding(ShippingEstimationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has another type.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.listShippingEstimation = Utils.findRequiredViewAsType(source, R.id.list_shipping_estimation, "field 'listShippingEstimation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShippingEstimationFragment target = this.target;
    // unbind works only once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.listShippingEstimation = null;
  }
}
