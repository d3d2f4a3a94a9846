package com.elbelia.fjb.features.mymenu;

import app.core.UserPreferences;

public final class MyMenuFragmentInjector {
  public static void injectSessionStore(MyMenuFragment instance, UserPreferences sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectPresenter(MyMenuFragment instance, MyMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
