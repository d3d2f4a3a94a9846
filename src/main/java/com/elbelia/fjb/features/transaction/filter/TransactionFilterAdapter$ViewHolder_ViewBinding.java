/*
 * Binds the four views of a filter row to the fields of TransactionFilterAdapter.ViewHolder and
 * clears them again. The constructor looks each view up by id in the row view and fails through
 * ButterKnife's required-view lookup if one is missing or has the wrong type; unbind nulls the
 * fields and can succeed only once.
 */
package com.elbelia.fjb.features.transaction.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class TransactionFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionFilterAdapter.ViewHolder target;

  @UiThread
  public TransactionFilterAdapter$ViewHolder_ViewBinding(TransactionFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtFilter = Utils.findRequiredViewAsType(source, R.id.txt_filter, "field 'txtFilter'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    // The two dividers are bound as plain views because the adapter only toggles their visibility.
    target.dividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
    target.dividerBottomLight = Utils.findRequiredView(source, R.id.divider_bottom_light, "field 'dividerBottomLight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFilterAdapter.ViewHolder target = this.target;
    // target was set to null by the first unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFilter = null;
    target.imgCheck = null;
    target.dividerBottom = null;
    target.dividerBottomLight = null;
  }
}
