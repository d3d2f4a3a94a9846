/*
 * Assigns the fragment's swipe view and description TextView from the inflated layout by id, and
 * unbind() sets both fields back to null. The fragment keeps this binding as the Unbinder returned
 * by ButterKnife.bind. A missing id or a wrong view type throws during binding instead of leaving
 * a null field.
 */
package com.elbelia.fjb.features.notification.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.endless.EndlessSwipeRefreshView;

public class NotificationListFragment_ViewBinding implements Unbinder {
    private NotificationListFragment target;

    public NotificationListFragment_ViewBinding(NotificationListFragment target, View source) {
        this.target = target;

        target.endlessSwipeView = Utils.findRequiredViewAsType(source, R.id.endless_swipe_view, "field 'endlessSwipeView'", EndlessSwipeRefreshView.class);
        target.txtNotificationDescription = Utils.findRequiredViewAsType(source, R.id.txt_notification_description, "field 'txtNotificationDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationListFragment target = this.target;
        // A second call to unbind() throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.endlessSwipeView = null;
        target.txtNotificationDescription = null;
    }
}
