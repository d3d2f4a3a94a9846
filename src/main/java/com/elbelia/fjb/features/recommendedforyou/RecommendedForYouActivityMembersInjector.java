package com.elbelia.fjb.features.recommendedforyou;

import app.core.UserPreferences;

/**
 * Sets the injected field directly, so cartPresenter must stay non-private.
 */
public final class RecommendedForYouActivityMembersInjector {
    public static void injectCartPresenter(RecommendedForYouActivity instance, UserPreferences cartPresenter) {
        instance.cartPresenter = cartPresenter;
    }
}
