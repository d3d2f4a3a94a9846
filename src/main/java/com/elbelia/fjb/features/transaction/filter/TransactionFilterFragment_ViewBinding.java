/*
 * Binds the fragment's listSort field to the RecyclerView with id list_sort and clears it on
 * unbind. The lookup fails if that view is missing or is not a RecyclerView.
 */
package com.elbelia.fjb.features.transaction.filter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class TransactionFilterFragment_ViewBinding implements Unbinder {
  private TransactionFilterFragment target;

  @UiThread
  public TransactionFilterFragment_ViewBinding(TransactionFilterFragment target, View source) {
    this.target = target;

    target.listSort = Utils.findRequiredViewAsType(source, R.id.list_sort, "field 'listSort'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionFilterFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSort = null;
  }
}
