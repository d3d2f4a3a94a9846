/*
 * Sets the fragment's package-private presenter field directly, which works because both classes
 * are in the same package.
 */
package com.elbelia.fjb.features.sellerreputationandspeed;

public final class SellerReputationAndSpeedPresenterInjector {
    public static void injectPresenter(SellerReputationAndSpeedFragment fragment, SellerReputationAndSpeedPresenter presenter) {
        fragment.presenter = presenter;
    }
}
