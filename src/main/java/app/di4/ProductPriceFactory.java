/*
 * Provides CreateProductPricePresenter by fetching a CreateProductPricePresenterImpl from its
 * provider and passing it to FeatureModule.bindProductPrice, whose return value is null-checked
 * before reaching the caller.
 */
package app.di4;

import javax.inject.Provider;

public final class ProductPriceFactory implements Provider<com.elbelia.fjb.features.product.create.price.CreateProductPricePresenter> {
  private final FeatureModule module;

  /**
   * Consulted on every get, so the presenter returned follows whatever lifetime the
   * implementation's binding gives it.
   */
  private final Provider<com.elbelia.fjb.features.product.create.price.CreateProductPricePresenterImpl> presenterProvider;

  public ProductPriceFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.product.create.price.CreateProductPricePresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ProductPriceFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.product.create.price.CreateProductPricePresenterImpl> presenterProvider) {
    return new ProductPriceFactory(module, presenterProvider);
  }

  /**
   * Static, so the binding can be applied to an already built implementation without a factory
   * instance; a null result throws NullPointerException.
   */
  public static com.elbelia.fjb.features.product.create.price.CreateProductPricePresenter proxyBindProductPrice(
      FeatureModule instance,
      com.elbelia.fjb.features.product.create.price.CreateProductPricePresenterImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindProductPrice(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.product.create.price.CreateProductPricePresenter get() {
    // The provider lookup runs before bindProductPrice, so any failure while building the
    // implementation surfaces first.
    return proxyBindProductPrice(module, presenterProvider.get());
  }
}
