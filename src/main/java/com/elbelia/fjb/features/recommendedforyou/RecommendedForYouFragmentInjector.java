/*
 * Assigns the presenter straight into the fragment's package-private field, bypassing
 * constructors.
 */
package com.elbelia.fjb.features.recommendedforyou;

public final class RecommendedForYouFragmentInjector {
    public static void injectPresenter(RecommendedForYouFragment instance, RecommendedForYouPresenter presenter) {
        instance.presenter = presenter;
    }
}
