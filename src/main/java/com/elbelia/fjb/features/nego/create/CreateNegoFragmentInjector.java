/*
 * Assigns the presenter and preferences straight into CreateNegoFragment's fields, so those fields
 * must stay visible within this package.
 */
package com.elbelia.fjb.features.nego.create;

import app.core.UserPreferences;

public final class CreateNegoFragmentInjector {

    public static void injectPresenter(CreateNegoFragment fragment, CreateNegoPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectPreferences(CreateNegoFragment fragment, UserPreferences preferences) {
        fragment.preferences = preferences;
    }

}
