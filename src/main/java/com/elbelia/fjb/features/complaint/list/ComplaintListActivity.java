/*
 * Shows the complaint lists under a toolbar as a two-tab pager, one fragment per tab. It also acts
 * as listener for those fragments. When a complaint is selected it opens the detail screen for
 * that id. When a list first becomes visible it clears the complaint-discussion notification from
 * both the system tray and the app's own notification store. onCreate sets the title before it
 * builds the pager.
 */
package com.elbelia.fjb.features.complaint.list;

import logging.Logger;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import app.util.AndroidUtils;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.ToolbarPagerActivity;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailActivity;
import com.elbelia.fjb.service.fcm.FcmNotificationType;

public class ComplaintListActivity extends ToolbarPagerActivity implements ComplaintListFragment.ComplaintListFragmentListener {
    private void setupPager() {
        ComplaintListPagerAdapter adapter;

        adapter = new ComplaintListPagerAdapter(getSupportFragmentManager());
        setAdapter(adapter);

        setTabVisibility(View.VISIBLE);
        setupTabs();

    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ComplaintListActivity.class);
    }

    @Override
    public void onComplaintSelected(String id) {
        Logger.log("");

        startActivity(ComplaintDetailActivity.createIntent(this, id));
    }

    @Override
    public void clearNotification() {
        // The type's unique id is a string. If it does not parse as an int, the -1 default comes
        // back and nothing is cleared.
        int notificationId = AndroidUtils.parseIntOrDefault(FcmNotificationType.COMPLAINT_DISCUSSION.getUniqueId(), -1);

        if (notificationId != -1) {
            // clear the notification on the Android notification center
            NotificationManagerCompat.from(this)
                    .cancel(notificationId);

            // The same id is also removed from the app's notification store, so the tray and the
            // store stay in step.
            getComponent()
                    .notificationStore()
                    .remove(notificationId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(getString(R.string.complaintlist_title));
        setupPager();
    }
}
