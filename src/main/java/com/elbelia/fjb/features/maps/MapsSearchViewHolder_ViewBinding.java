/*
 * Assigns the row's two required TextViews to the holder, and the lookup fails if either id is
 * missing or has the wrong type. unbind nulls both fields and may run only once.
 */
package com.elbelia.fjb.features.maps;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class MapsSearchViewHolder_ViewBinding implements Unbinder {
  private MapsSearchViewHolder target;

  public MapsSearchViewHolder_ViewBinding(MapsSearchViewHolder target, View source) {
    this.target = target;

    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtAddressDetail = Utils.findRequiredViewAsType(source, R.id.txt_address_detail, "field 'txtAddressDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    MapsSearchViewHolder target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddress = null;
    target.txtAddressDetail = null;
  }
}
