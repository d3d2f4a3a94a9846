package com.elbelia.fjb.features.product.create.price;

import app.prefs.UserSettingsContract;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), using the interactor the provider returns at that moment.
 */
public final class CreateProductPricePresenter_Factory implements Provider<CreateProductPricePresenterImpl> {
  private final Provider<UserSettingsContract> interactorProvider;

  public CreateProductPricePresenter_Factory(Provider<UserSettingsContract> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CreateProductPricePresenterImpl get() {
    return newInstance(interactorProvider.get());
  }

  public static CreateProductPricePresenter_Factory create(
      Provider<UserSettingsContract> interactorProvider) {
    return new CreateProductPricePresenter_Factory(interactorProvider);
  }

  public static CreateProductPricePresenterImpl newInstance(UserSettingsContract interactor) {
    return new CreateProductPricePresenterImpl(interactor);
  }
}
