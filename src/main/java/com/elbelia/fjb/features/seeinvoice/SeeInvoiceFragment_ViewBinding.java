/*
 * Binds SeeInvoiceFragment's containerMain to the container_main LinearLayout found in a source
 * view, and clears it again on unbind.
 */
package com.elbelia.fjb.features.seeinvoice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class SeeInvoiceFragment_ViewBinding implements Unbinder {
  private SeeInvoiceFragment target;

  public SeeInvoiceFragment_ViewBinding(SeeInvoiceFragment target, View source) {
    this.target = target;

    target.containerMain = Utils.findRequiredViewAsType(source, R.id.container_main, "field 'containerMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeeInvoiceFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerMain = null;
  }
}
