/*
 * Copies injected dependencies straight into the package-visible fields of a FavoriteFragment, one
 * field per static method, with no checks.
 */
package com.elbelia.fjb.features.favorite;

import app.core.UserPreferences;

public final class FavoriteFragmentInjector {
  public static void injectPreferences(final FavoriteFragment fragment, final UserPreferences preferences) {
    fragment.preferences = preferences;
  }

  public static void injectPresenter(final FavoriteFragment fragment,
      final FavoritePresenter presenter) {
    fragment.presenter = presenter;
  }
}
