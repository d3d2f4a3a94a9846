/*
 * Static setters that fill the fragment's three injected fields by direct assignment. The
 * presenter arrives typed as the CheckoutListView interface, and the fields cannot be private
 * because this class writes them.
 */
package com.elbelia.fjb.features.checkout.list;

import app.prefs.UserSettingsContract;

import app.core.UserPreferences;

public final class CheckoutListFragmentInjector {
    public static void injectPreferences(CheckoutListFragment checkoutListFragment, UserPreferences preferences) {
        checkoutListFragment.preferences = preferences;
    }

    public static void injectPresenter(CheckoutListFragment checkoutListFragment, CheckoutListView presenter) {
        checkoutListFragment.presenter = presenter;
    }

    public static void injectSettings(CheckoutListFragment checkoutListFragment, UserSettingsContract userSettings) {
        checkoutListFragment.userSettings = userSettings;
    }
}
