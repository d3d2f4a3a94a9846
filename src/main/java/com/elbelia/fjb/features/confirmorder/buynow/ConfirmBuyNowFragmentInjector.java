/*
 * Assigns ConfirmBuyNowFragment's presenter and preferences fields directly, one static method per
 * field. The fields are package-visible, so this class must stay in the same package.
 */
package com.elbelia.fjb.features.confirmorder.buynow;

import app.core.UserPreferences;

import contract.ConfirmBuyNowPresenter;

public final class ConfirmBuyNowFragmentInjector {

  public static void injectPreferences(ConfirmBuyNowFragment confirmBuyNowFragment, UserPreferences preferences) {
    confirmBuyNowFragment.preferences = preferences;
  }

  public static void injectPresenter(ConfirmBuyNowFragment confirmBuyNowFragment, ConfirmBuyNowPresenter presenter) {
    confirmBuyNowFragment.presenter = presenter;
  }

}
