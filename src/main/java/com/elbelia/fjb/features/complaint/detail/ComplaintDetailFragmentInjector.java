package com.elbelia.fjb.features.complaint.detail;

import app.core.UserPreferences;

/**
 * Assigns the fragment's injected fields directly. The session ends up in the field named
 * preferences.
 */
public final class ComplaintDetailFragmentInjector {
    public static void injectSession(ComplaintDetailFragment instance, UserPreferences session) {
        instance.preferences = session;
    }

    public static void injectPresenter(ComplaintDetailFragment instance, ComplaintDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
