/*
 * Static setters that assign a HomeFragment's presenter and preferences fields directly, so an
 * injector can fill them without constructor arguments.
 */
package com.elbelia.fjb.features.home;

import app.core.UserPreferences;

public final class HomeFragmentInjector {
    public static void injectPresenter(HomeFragment homeFragment, HomePresenter presenter) {
        homeFragment.presenter = presenter;
    }

    public static void injectPreferences(HomeFragment homeFragment, UserPreferences preferences) {
        homeFragment.preferences = preferences;
    }
}
