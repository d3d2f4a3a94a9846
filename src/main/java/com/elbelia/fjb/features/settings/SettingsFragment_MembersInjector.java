/*
 * Static helpers that assign the three injected fields of a SettingsFragment. Each one writes the
 * given object straight into the field, so those fields must stay non-private.
 */
package com.elbelia.fjb.features.settings;

import app.core.CacheManager;
import app.core.UserPreferences;

public final class SettingsFragment_MembersInjector {
  public static void injectPreferences(SettingsFragment instance,
      UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(SettingsFragment instance,
      SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCacheManager(SettingsFragment instance,
      CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
