/*
 * Sets the fragment's package-private presenter field to the given presenter, with no checks.
 */
package com.elbelia.fjb.features.buynowstatus;

public final class BuyNowStatusFragmentInjector {

    public static void injectPresenter(BuyNowStatusFragment buyNowStatusFragment,
                                       BuyNowStatusPresenter buyNowStatusPresenter) {
        buyNowStatusFragment.presenter = buyNowStatusPresenter;
    }
}
