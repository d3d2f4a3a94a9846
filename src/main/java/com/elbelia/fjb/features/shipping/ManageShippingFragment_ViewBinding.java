/*
 * Binds the fragment's two warning texts, its swipe container and its list from the inflated
 * layout into its fields, and clears them on unbind.
 */
package com.elbelia.fjb.features.shipping;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

public class ManageShippingFragment_ViewBinding implements Unbinder {
  private ManageShippingFragment target;

  public ManageShippingFragment_ViewBinding(ManageShippingFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class throws when
    // the fragment binds its layout.
    target.txtWarning1 = Utils.findRequiredViewAsType(source, R.id.txt_warning_1, "field 'txtWarning1'", TextView.class);
    target.txtWarning2 = Utils.findRequiredViewAsType(source, R.id.txt_warning_2, "field 'txtWarning2'", TextView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManageShippingFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWarning1 = null;
    target.txtWarning2 = null;
    target.swipeContainer = null;
    target.listItem = null;
  }
}
