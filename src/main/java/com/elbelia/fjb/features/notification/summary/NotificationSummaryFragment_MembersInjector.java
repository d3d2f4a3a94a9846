/*
 * Writes the fragment's presenter and preferences fields directly, one static method per field,
 * which works only because those fields are package-private.
 */
package com.elbelia.fjb.features.notification.summary;

import app.core.UserPreferences;

public final class NotificationSummaryFragment_MembersInjector {
  public static void injectPresenter(NotificationSummaryFragment instance,
      NotificationSummaryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(NotificationSummaryFragment instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
