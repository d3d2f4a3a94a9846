/*
 * Supplies CreateProductDescriptionPresenter by taking a CreateProductDescriptionPresenterImpl
 * from the injected provider and returning it through FeatureModule.bindProductDescription, so the
 * interface and implementation share one object per request.
 */
package app.di4;

import javax.inject.Provider;

public final class ProductDescriptionFactory implements Provider<com.elbelia.fjb.features.product.create.description.CreateProductDescriptionPresenter> {
  private final FeatureModule module;

  /**
   * Only dereferenced inside get, so constructing the factory never constructs the implementation.
   */
  private final Provider<com.elbelia.fjb.features.product.create.description.CreateProductDescriptionPresenterImpl> presenterProvider;

  public ProductDescriptionFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.product.create.description.CreateProductDescriptionPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static equivalent of the constructor; both fields are final, so the pairing of module and
   * provider cannot change afterwards.
   */
  public static ProductDescriptionFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.product.create.description.CreateProductDescriptionPresenterImpl> presenterProvider) {
    return new ProductDescriptionFactory(module, presenterProvider);
  }

  public static com.elbelia.fjb.features.product.create.description.CreateProductDescriptionPresenter proxyBindProductDescription(
      FeatureModule instance,
      com.elbelia.fjb.features.product.create.description.CreateProductDescriptionPresenterImpl presenterImpl) {
    // Lets a caller that already holds an implementation apply the same binding; a null result
    // throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindProductDescription(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.product.create.description.CreateProductDescriptionPresenter get(
      ) {
    // Fetches the implementation first, then passes it through the module binding and dagger.internal.Preconditions.checkNotNullFromProvides.
    return proxyBindProductDescription(module, presenterProvider.get());
  }
}
