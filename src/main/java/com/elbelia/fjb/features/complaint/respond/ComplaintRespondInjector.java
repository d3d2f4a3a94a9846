/*
 * Assigns the fragment's package-private injected fields directly, which works because this class
 * shares the fragment's package.
 */
package com.elbelia.fjb.features.complaint.respond;

import app.core.UserPreferences;

public final class ComplaintRespondInjector {
    public static void injectPreferences(ComplaintRespondFragment target, UserPreferences preferences) {
        target.preferences = preferences;
    }


    public static void injectPresenter(ComplaintRespondFragment target, ComplaintRespondPresenter presenter) {
        target.presenter = presenter;
    }
}
