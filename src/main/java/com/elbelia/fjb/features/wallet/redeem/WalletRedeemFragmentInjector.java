/*
 * Assigns the fragment's two injected fields directly, which works because those fields are
 * package-private in the same package.
 */
package com.elbelia.fjb.features.wallet.redeem;

import app.core.UserPreferences;

public final class WalletRedeemFragmentInjector {
  public static void injectPreferences(WalletRedeemFragment target, UserPreferences preferences) {
    target.preferences = preferences;
  }

  public static void injectPresenter(WalletRedeemFragment target, WalletRedeemPresenter presenter) {
    target.presenter = presenter;
  }
}
