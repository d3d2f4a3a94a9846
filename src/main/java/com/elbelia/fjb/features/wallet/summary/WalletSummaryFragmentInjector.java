/*
 * Sets the fragment's package-visible presenter field directly for dependency injection.
 */
package com.elbelia.fjb.features.wallet.summary;

public final class WalletSummaryFragmentInjector {

    public static void injectPresenter(WalletSummaryFragment instance, WalletSummaryPresenter presenter) {
        instance.presenter = presenter;
    }

}
