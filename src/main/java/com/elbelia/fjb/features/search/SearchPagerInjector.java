package com.elbelia.fjb.features.search;

import app.core.UserPreferences;

/**
 * Assigns the injected preferences directly, so the field must stay package-visible.
 */
public final class SearchPagerInjector {

    public static void injectUserPreferences(SearchPagerActivity searchPagerActivity, UserPreferences userPreferences) {
        searchPagerActivity.userPreferences = userPreferences;
    }
}
