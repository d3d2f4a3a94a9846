/*
 * Static helpers that set a PrivateMessagePageFragment's presenter and preferences fields
 * directly, which is why those fields cannot be private.
 */
package com.elbelia.fjb.features.pm.list;

import app.core.UserPreferences;

public final class PrivateMessagePageFragmentInjector {
  public static void injectPresenter(PrivateMessagePageFragment instance,
      PrivateMessagePagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(PrivateMessagePageFragment instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
