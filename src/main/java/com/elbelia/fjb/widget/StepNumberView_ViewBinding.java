/*
 * Collects the three step TextViews into the view's steps list in id order, failing if any is
 * missing or not a TextView, and nulls the list in unbind, which may run only once.
 */
package com.elbelia.fjb.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class StepNumberView_ViewBinding implements Unbinder {
  private StepNumberView target;

  public StepNumberView_ViewBinding(StepNumberView target, View source) {
    this.target = target;

    // listFilteringNull drops null entries, but these lookups throw instead of returning null, so
    // all three steps are present.
    target.steps = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.step_1, "field 'steps'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.step_2, "field 'steps'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.step_3, "field 'steps'", TextView.class));
  }

  @Override
  public void unbind() {
    StepNumberView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.steps = null;
  }
}
