/*
 * Binds the four text views of a wallet history row into the ViewHolder's fields when the holder
 * is built, and clears them on unbind. Each lookup fails with an error naming the field if the id
 * is missing or is not a TextView.
 */
package com.elbelia.fjb.features.wallet.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class WalletHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletHistoryAdapter.ViewHolder target;

  public WalletHistoryAdapter$ViewHolder_ViewBinding(WalletHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtHistoryDate = Utils.findRequiredViewAsType(source, R.id.txt_history_date, "field 'txtHistoryDate'", TextView.class);
    target.txtHistoryDescription = Utils.findRequiredViewAsType(source, R.id.txt_history_description, "field 'txtHistoryDescription'", TextView.class);
    target.txtAmountChange = Utils.findRequiredViewAsType(source, R.id.txt_history_amount_change, "field 'txtAmountChange'", TextView.class);
    target.txtHistoryBalance = Utils.findRequiredViewAsType(source, R.id.txt_history_balance, "field 'txtHistoryBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletHistoryAdapter.ViewHolder target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHistoryDate = null;
    target.txtHistoryDescription = null;
    target.txtAmountChange = null;
    target.txtHistoryBalance = null;
  }
}
