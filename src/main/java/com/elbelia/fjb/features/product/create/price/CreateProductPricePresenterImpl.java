/*
 * Implements the empty price presenter contract on top of the default error handling, holding only
 * the user settings passed in at construction.
 */
package com.elbelia.fjb.features.product.create.price;

import com.elbelia.fjb.base.DefaultErrorHandler;

import app.prefs.UserSettingsContract;

import javax.inject.Inject;

public class CreateProductPricePresenterImpl extends DefaultErrorHandler
                                             implements CreateProductPricePresenter {

  private UserSettingsContract userSettings;

  @Inject
  public CreateProductPricePresenterImpl(UserSettingsContract userSettings) {
    this.userSettings = userSettings;
  }
}
