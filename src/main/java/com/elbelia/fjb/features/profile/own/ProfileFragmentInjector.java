/*
 * Static setters that write a ProfileFragment's package-visible preferences and presenter fields
 * directly, the same @Inject fields that onCreate fills.
 */
package com.elbelia.fjb.features.profile.own;

import app.core.UserPreferences;

public final class ProfileFragmentInjector {

    /**
     * Sets the preferences
     */
    public static void setPreferences(ProfileFragment fragment, UserPreferences preferences) {
        fragment.preferences = preferences;
    }

    /**
     * Sets the presenter
     */
    public static void setPresenter(ProfileFragment fragment, ProfilePresenter presenter) {
        fragment.presenter = presenter;
    }
}
