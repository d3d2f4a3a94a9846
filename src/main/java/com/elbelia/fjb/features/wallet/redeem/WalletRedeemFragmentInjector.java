package com.elbelia.fjb.features.wallet.redeem;

import app.core.UserPreferences;

/**
 * Assigns the injected fields directly, which is why they are package-visible.
 */
public final class WalletRedeemFragmentInjector {
  public static void injectTracker(WalletRedeemFragment target, UserPreferences tracker) {
    target.tracker = tracker;
  }

  public static void injectPresenter(WalletRedeemFragment target, WalletRedeemPresenter presenter) {
    target.presenter = presenter;
  }
}
