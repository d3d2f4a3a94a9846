/*
 * Looks up the fragment's refresh container and notification list by id in the inflated layout and
 * assigns them to its fields, then clears both fields on unbind.
 */
package com.elbelia.fjb.features.notification.summary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.core.ui.widget.CustomSwipeRefreshLayout;
import com.elbelia.fjb.R;

public class NotificationSummaryFragment_ViewBinding implements Unbinder {
  private NotificationSummaryFragment target;

  public NotificationSummaryFragment_ViewBinding(NotificationSummaryFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is absent or has the wrong type.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.listNotification = Utils.findRequiredViewAsType(source, R.id.list_notification, "field 'listNotification'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationSummaryFragment target = this.target;
    // Only the first unbind succeeds, because it nulls the target and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.listNotification = null;
  }
}
