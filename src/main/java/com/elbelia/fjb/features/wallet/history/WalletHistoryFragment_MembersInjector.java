/*
 * Sets the package-private presenter field directly, which works because both classes share this
 * package.
 */
package com.elbelia.fjb.features.wallet.history;

public final class WalletHistoryFragment_MembersInjector {
  public static void injectPresenter(WalletHistoryFragment instance,
      WalletHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
