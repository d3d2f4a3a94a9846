/*
 * Assigns the list activity's presenter and preferences fields directly, as dependency-injection
 * code does for field injection.
 */
package com.elbelia.fjb.features.pm.list;

import app.core.UserPreferences;

public final class PrivateMessageListInjector {

    public static void injectPreferences(PrivateMessageListActivity instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(PrivateMessageListActivity instance, PrivateMessageListPresenter presenter) {
        instance.presenter = presenter;
    }
}
