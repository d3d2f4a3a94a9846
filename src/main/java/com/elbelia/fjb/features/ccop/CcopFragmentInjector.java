/*
 * Assigns the fragment's package-visible injected fields, one method per field, for the dependency
 * graph to call when it injects a CcopFragment.
 */
package com.elbelia.fjb.features.ccop;

import app.core.UserPreferences;

public final class CcopFragmentInjector {
    public static void injectPreferences(CcopFragment instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(CcopFragment instance, CcopPresenter presenter) {
        instance.presenter = presenter;
    }
}
