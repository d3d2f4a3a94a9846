/*
 * Finds the fragment's swipe layout, warning container and address list in the inflated view by id
 * and stores them in its fields, and unbind clears them again.
 */
package com.elbelia.fjb.features.address.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

public class AddressListFragment_ViewBinding implements Unbinder {

  private AddressListFragment target;

  public AddressListFragment_ViewBinding(AddressListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted field name appears in the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.swipe_container, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
    target.containerWarning = Utils.findRequiredViewAsType(source,
        R.id.container_warning, "field 'containerWarning'", LinearLayout.class);
    target.addressList = Utils.findRequiredViewAsType(source,
        R.id.list_address, "field 'addressList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressListFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.swipeRefreshLayout = null;
    target.containerWarning = null;
    target.addressList = null;
  }
}
