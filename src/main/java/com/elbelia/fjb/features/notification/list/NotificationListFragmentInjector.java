/*
 * Static helpers that write the presenter and the user preferences straight into the fragment's
 * fields, so those fields cannot be private.
 */
package com.elbelia.fjb.features.notification.list;

import app.core.UserPreferences;

public final class NotificationListFragmentInjector {

    public static void injectPresenter(NotificationListFragment target, NotificationListPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectUserPreferences(NotificationListFragment target, UserPreferences userPreferences) {
        target.userPreferences = userPreferences;
    }

}
