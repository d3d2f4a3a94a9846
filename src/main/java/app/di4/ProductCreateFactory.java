package app.di4;

import javax.inject.Provider;

/**
 * Provider for CreateProductView. It depends on the module and a CreateProductPresenter
 * provider, both set once.
 */
public final class ProductCreateFactory implements Provider<com.elbelia.fjb.features.product.create.CreateProductView> {
  private final FeatureModule module;

  private final Provider<com.elbelia.fjb.features.product.create.CreateProductPresenter> presenterProvider;

  public ProductCreateFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.product.create.CreateProductPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ProductCreateFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.product.create.CreateProductPresenter> presenterProvider) {
    return new ProductCreateFactory(module, presenterProvider);
  }

  /**
   * Static form of the binding for callers that already hold an implementation. It still applies
   * dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static com.elbelia.fjb.features.product.create.CreateProductView proxyBindProductCreate(
      FeatureModule instance,
      com.elbelia.fjb.features.product.create.CreateProductPresenter presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindProductCreate(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.product.create.CreateProductView get() {
    // The implementation is obtained anew on each call before the module method receives it.
    return proxyBindProductCreate(module, presenterProvider.get());
  }
}
