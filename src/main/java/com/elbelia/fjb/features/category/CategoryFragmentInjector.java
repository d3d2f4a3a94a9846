/*
 * Assigns the preferences and presenter fields of a CategoryFragment directly, with one static
 * method per field.
 */
package com.elbelia.fjb.features.category;

import app.core.UserPreferences;

public final class CategoryFragmentInjector {

  public static void injectPreferences(CategoryFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(CategoryFragment instance, CategoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
