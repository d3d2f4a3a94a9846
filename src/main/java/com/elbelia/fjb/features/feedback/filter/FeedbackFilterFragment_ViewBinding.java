/*
 * Binds the fragment's RecyclerView for ButterKnife and clears it on unbind; a second unbind
 * throws IllegalStateException because target is cleared first.
 */
package com.elbelia.fjb.features.feedback.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class FeedbackFilterFragment_ViewBinding implements Unbinder {
  private FeedbackFilterFragment target;

  public FeedbackFilterFragment_ViewBinding(FeedbackFilterFragment target, View source) {
    this.target = target;

    // Throws if rv_feedback_filter is missing from the inflated layout or is not a RecyclerView.
    target.rvFeedbackFilter = Utils.findRequiredViewAsType(source, R.id.rv_feedback_filter, "field 'rvFeedbackFilter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeedbackFilter = null;
  }
}
