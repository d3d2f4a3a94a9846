/*
 * Assigns the fragment's two injected fields directly. This must happen before onCreateView uses
 * the presenter.
 */
package com.elbelia.fjb.features.phone.status;

import app.core.UserPreferences;

public final class PhoneStatusFragmentInjector {

  public static void injectPreferences(PhoneStatusFragment target, UserPreferences preferences) {
    target.preferences = preferences;
  }

  public static void injectPresenter(PhoneStatusFragment target, PhoneStatusPresenter presenter) {
    target.presenter = presenter;
  }
}
