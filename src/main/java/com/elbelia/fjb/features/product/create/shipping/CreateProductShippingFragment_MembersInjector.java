/*
 * Assigns the shipping presenter to the fragment's package-visible field, so a Dagger component
 * can set it from outside the class.
 */
package com.elbelia.fjb.features.product.create.shipping;

public final class CreateProductShippingFragment_MembersInjector {

  public static void injectPresenter(CreateProductShippingFragment instance,
      CreateProductShippingPresenter presenter) {
    instance.presenter = presenter;
  }
}
