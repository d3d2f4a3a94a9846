/*
 * Finds the fragment's RecyclerView and swipe-refresh container by id, assigns them to its fields,
 * and nulls them in unbind. The required-view helpers throw if either id is missing or has the
 * wrong type, and unbind may run only once.
 */
package com.elbelia.fjb.features.transaction.summary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

public class TransactionSummaryFragment_ViewBinding implements Unbinder {
  private TransactionSummaryFragment target;

  public TransactionSummaryFragment_ViewBinding(TransactionSummaryFragment target, View source) {
    this.target = target;

    target.rvTransactionSummary = Utils.findRequiredViewAsType(source, R.id.rv_transaction_summary, "field 'rvTransactionSummary'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TransactionSummaryFragment target = this.target;
    // target is nulled first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransactionSummary = null;
    target.swipeContainer = null;
  }
}
