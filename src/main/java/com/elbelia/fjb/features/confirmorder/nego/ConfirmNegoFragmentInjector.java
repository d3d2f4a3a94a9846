/*
 * Assigns ConfirmNegoFragment's two injected fields directly; this works because they are
 * package-private and this class shares their package.
 */
package com.elbelia.fjb.features.confirmorder.nego;

import app.core.UserPreferences;
import app.listing.presenter.ListingPresenter;

public final class ConfirmNegoFragmentInjector {

    public static void injectPreferences(ConfirmNegoFragment instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(ConfirmNegoFragment instance, ListingPresenter presenter) {
        instance.presenter = presenter;
    }
}
