package com.elbelia.fjb.features.recommendedforyou;

import app.core.UserPreferences;

/**
 * Sets the injected field directly, so userPreferences must stay non-private.
 */
public final class RecommendedForYouActivityMembersInjector {
    public static void injectUserPreferences(RecommendedForYouActivity instance, UserPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }
}
