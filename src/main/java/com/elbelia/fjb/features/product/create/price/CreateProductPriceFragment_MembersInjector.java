/*
 * Assigns the presenter to the price fragment's package-visible field, so a Dagger component can
 * fill it from outside the class.
 */
package com.elbelia.fjb.features.product.create.price;

public final class CreateProductPriceFragment_MembersInjector {

  public static void injectPresenter(CreateProductPriceFragment instance,
      CreateProductPricePresenter presenter) {
    instance.presenter = presenter;
  }
}
