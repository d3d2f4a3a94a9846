/*
 * Connects the two text views of a summary row holder to views found by id in the row layout, and
 * clears them again on unbind.
 */
package com.elbelia.fjb.features.notification.summary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;

public class NotificationSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationSummaryAdapter.ViewHolder target;

  public NotificationSummaryAdapter$ViewHolder_ViewBinding(NotificationSummaryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout has no view with that id
    // or the view is not a TextView.
    target.txtNotificationName = Utils.findRequiredViewAsType(source, R.id.txt_notification_name, "field 'txtNotificationName'", TextView.class);
    target.txtNotificationCounter = Utils.findRequiredViewAsType(source, R.id.txt_notification_counter, "field 'txtNotificationCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationSummaryAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because the first call nulls the target and any later call finds
    // it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNotificationName = null;
    target.txtNotificationCounter = null;
  }
}
