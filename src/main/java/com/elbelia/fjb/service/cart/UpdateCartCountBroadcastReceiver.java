/*
 * Each receiver is bound to one activity and, for every broadcast matching getIntentFilter, calls
 * invalidateOptionsMenu so that activity's menu is rebuilt.
 */
package com.elbelia.fjb.service.cart;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registered locally by the screens that show the cart badge in their options menu. When
 * UpdateCartCountService has stored a new count, the host activity rebuilds its menu, which reads
 * the count again.
 */
public class UpdateCartCountBroadcastReceiver extends BroadcastReceiver {

    /**
     * Package-private so the cart service can send this exact action; the sender and the filter
     * must agree on it.
     */
    static final String ACTION_UPDATE_CART_COUNT = "com.elbelia.fjb.action.UPDATE_CART_COUNT";

    private final Activity activity;

    public UpdateCartCountBroadcastReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A finishing activity is skipped, since its menu is going away anyway.
        if (activity != null && !activity.isFinishing()) {
            activity.invalidateOptionsMenu();
        }
    }

    public static IntentFilter getIntentFilter() {
        return new IntentFilter(ACTION_UPDATE_CART_COUNT);
    }
}
