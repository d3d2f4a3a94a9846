/*
 * Builds price presenters for Dagger. Each call to get pulls a UserSettingsContract from the
 * stored provider and passes it to newInstance, so every call yields a new presenter. create wraps
 * a provider in a factory, and newInstance builds a presenter directly when a settings object is
 * already at hand.
 */
package com.elbelia.fjb.features.product.create.price;

import app.prefs.UserSettingsContract;

import javax.inject.Provider;

public final class CreateProductPricePresenter_Factory implements Provider<CreateProductPricePresenterImpl> {
  private final Provider<UserSettingsContract> userSettingsProvider;

  public CreateProductPricePresenter_Factory(Provider<UserSettingsContract> userSettingsProvider) {
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public CreateProductPricePresenterImpl get() {
    return newInstance(userSettingsProvider.get());
  }

  public static CreateProductPricePresenter_Factory create(
      Provider<UserSettingsContract> userSettingsProvider) {
    return new CreateProductPricePresenter_Factory(userSettingsProvider);
  }

  public static CreateProductPricePresenterImpl newInstance(UserSettingsContract userSettings) {
    return new CreateProductPricePresenterImpl(userSettings);
  }
}
