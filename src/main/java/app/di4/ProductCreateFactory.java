package app.di4;

import javax.inject.Provider;

/**
 * Provider for CreateProductPresenter. It depends on the module and a CreateProductPresenterImpl
 * provider, both set once.
 */
public final class ProductCreateFactory implements Provider<com.elbelia.fjb.features.product.create.CreateProductPresenter> {
  private final FeatureModule module;

  private final Provider<com.elbelia.fjb.features.product.create.CreateProductPresenterImpl> presenterProvider;

  public ProductCreateFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.product.create.CreateProductPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ProductCreateFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.product.create.CreateProductPresenterImpl> presenterProvider) {
    return new ProductCreateFactory(module, presenterProvider);
  }

  /**
   * Static form of the binding for callers that already hold an implementation. It still applies
   * dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static com.elbelia.fjb.features.product.create.CreateProductPresenter proxyBindProductCreate(
      FeatureModule instance,
      com.elbelia.fjb.features.product.create.CreateProductPresenterImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindProductCreate(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.product.create.CreateProductPresenter get() {
    // The implementation is obtained anew on each call before the module method receives it.
    return proxyBindProductCreate(module, presenterProvider.get());
  }
}
