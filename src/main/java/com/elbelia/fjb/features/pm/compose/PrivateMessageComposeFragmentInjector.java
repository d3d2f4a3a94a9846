/*
 * Assigns the presenter and the user preferences straight into a PrivateMessageComposeFragment's
 * fields; each call replaces whatever the field held.
 */
package com.elbelia.fjb.features.pm.compose;

import app.core.UserPreferences;

/**
 * Sets the fragment's fields directly, so those fields must stay visible to this package.
 */
public final class PrivateMessageComposeFragmentInjector {
  public static void injectPresenter(PrivateMessageComposeFragment instance,
      PrivateMessageComposePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(PrivateMessageComposeFragment instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
