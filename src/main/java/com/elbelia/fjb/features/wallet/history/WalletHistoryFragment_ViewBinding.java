/*
 * Binds the fragment's swipe-refresh view and history header by id at bind time, and nulls both on
 * unbind. Binding fails with an error naming the field if either view is absent or of the wrong
 * type.
 */
package com.elbelia.fjb.features.wallet.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class WalletHistoryFragment_ViewBinding implements Unbinder {
  private WalletHistoryFragment target;

  public WalletHistoryFragment_ViewBinding(WalletHistoryFragment target, View source) {
    this.target = target;

    target.endlessSwipeRefreshView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeRefreshView'", EndlessSwipeRefreshView.class);
    target.txtHeaderHistory = Utils.findRequiredViewAsType(source, R.id.txt_header_history, "field 'txtHeaderHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletHistoryFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endlessSwipeRefreshView = null;
    target.txtHeaderHistory = null;
  }
}
