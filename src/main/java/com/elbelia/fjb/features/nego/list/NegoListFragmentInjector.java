/*
 * Assigns the fragment's preferences and presenter fields directly, one static method per field,
 * for dependency injection.
 */
package com.elbelia.fjb.features.nego.list;

import app.core.UserPreferences;

public final class NegoListFragmentInjector {

    public static void injectPreferences(NegoListFragment fragment, UserPreferences preferences) {
        fragment.preferences = preferences;
    }

    public static void injectPresenter(NegoListFragment fragment, NegoListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
