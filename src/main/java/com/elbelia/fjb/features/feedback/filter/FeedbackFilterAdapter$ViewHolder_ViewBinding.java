/*
 * Binds and releases the four views of a FeedbackFilterAdapter.ViewHolder for ButterKnife. The
 * constructor finds each view by id in the row view and assigns it to the holder's field, and
 * unbind sets those fields back to null.
 */
package com.elbelia.fjb.features.feedback.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class FeedbackFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackFilterAdapter.ViewHolder target;

  public FeedbackFilterAdapter$ViewHolder_ViewBinding(FeedbackFilterAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that error message.
    target.filterContainer = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'filterContainer'", LinearLayout.class);
    target.txtFilter = Utils.findRequiredViewAsType(source, R.id.txt_filter, "field 'txtFilter'", TextView.class);
    target.txtFilterCount = Utils.findRequiredViewAsType(source, R.id.txt_filter_count, "field 'txtFilterCount'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackFilterAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the views makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterContainer = null;
    target.txtFilter = null;
    target.txtFilterCount = null;
    target.imgCheck = null;
  }
}
