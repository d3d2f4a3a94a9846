package com.elbelia.fjb.features.search;

import app.core.UserPreferences;

/**
 * Assigns the injected cart store directly, so the field must stay package-visible.
 */
public final class SearchPagerInjector {

    public static void injectCartManager(SearchPagerActivity searchPagerActivity, UserPreferences userPreferences) {
        searchPagerActivity.cartManager = userPreferences;
    }
}
