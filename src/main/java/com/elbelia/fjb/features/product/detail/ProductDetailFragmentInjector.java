/*
 * Assigns the presenter and user preferences into a ProductDetailFragment's fields; both fields
 * must be reachable from this package.
 */
package com.elbelia.fjb.features.product.detail;

import app.core.UserPreferences;

public final class ProductDetailFragmentInjector {
  public static void injectPresenter(ProductDetailFragment instance, ProductDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferences(ProductDetailFragment instance, UserPreferences preferences) {
    instance.preferences = preferences;
  }
}
