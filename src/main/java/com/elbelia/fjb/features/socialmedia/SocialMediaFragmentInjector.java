/*
 * Sets the presenter field of a SocialMediaFragment directly, which is possible because both
 * classes share this package.
 */
package com.elbelia.fjb.features.socialmedia;

/**
 * Injector for {@link SocialMediaFragment}
 */
public final class SocialMediaFragmentInjector {

    public static void injectPresenter(
            SocialMediaFragment fragment, SocialMediaPresenter presenter) {
        fragment.presenter = presenter;
    }
}
