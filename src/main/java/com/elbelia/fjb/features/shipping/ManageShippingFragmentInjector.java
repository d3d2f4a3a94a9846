/*
 * Field injection helpers: each static method assigns one dependency, the user preferences or the
 * shipping presenter, directly onto a ManageShippingFragment instance.
 */
package com.elbelia.fjb.features.shipping;

import app.core.UserPreferences;

public final class ManageShippingFragmentInjector {

  public static void injectPreferences(ManageShippingFragment target, UserPreferences preferences) {
    target.preferences = preferences;
  }

  public static void injectPresenter(ManageShippingFragment target, ShippingPresenter presenter) {
    target.presenter = presenter;
  }
}
