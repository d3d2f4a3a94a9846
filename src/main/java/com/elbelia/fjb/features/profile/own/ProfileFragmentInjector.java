package com.elbelia.fjb.features.profile.own;

import app.core.UserPreferences;

public final class ProfileFragmentInjector {

    /**
     * Sets the refreshPrefs
     */
    public static void setRefreshPrefs(ProfileFragment fragment, UserPreferences refreshPrefs) {
        fragment.refreshPrefs = refreshPrefs;
    }

    /**
     * Sets the presenter
     */
    public static void setPresenter(ProfileFragment fragment, ProfilePresenter presenter) {
        fragment.presenter = presenter;
    }
}
