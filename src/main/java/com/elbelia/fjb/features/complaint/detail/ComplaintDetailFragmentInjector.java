/*
 * Static helpers that write a preferences object and a presenter straight into a detail fragment's
 * fields, so those fields need only package access.
 */
package com.elbelia.fjb.features.complaint.detail;

import app.core.UserPreferences;

/**
 * Assigns the fragment's injected fields directly.
 */
public final class ComplaintDetailFragmentInjector {
    public static void injectPreferences(ComplaintDetailFragment instance, UserPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(ComplaintDetailFragment instance, ComplaintDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
