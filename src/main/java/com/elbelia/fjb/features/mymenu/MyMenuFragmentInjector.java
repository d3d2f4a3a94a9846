/*
 * Sets the fragment's two injected fields directly; this works only from this package because the
 * fields are package-private.
 */
package com.elbelia.fjb.features.mymenu;

import app.core.UserPreferences;

public final class MyMenuFragmentInjector {
  public static void injectPreferences(MyMenuFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(MyMenuFragment instance, MyMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
