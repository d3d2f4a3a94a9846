/*
 * Supplies PostedProductPresenter by taking a PostedProductPresenter2 from its provider and
 * passing it to FeatureModule.bindPostedProduct, which returns the same object under the interface
 * type.
 */
package app.di4;

import javax.inject.Provider;

public final class PostedProductFactory implements Provider<com.elbelia.fjb.features.postedproduct.PostedProductPresenter> {
  private final FeatureModule module;

  /**
   * Typed on PostedProductPresenter2 to match the parameter of bindPostedProduct; a provider of
   * any other class would not compile here.
   */
  private final Provider<com.elbelia.fjb.features.postedproduct.PostedProductPresenter2> presenterProvider;

  public PostedProductFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.postedproduct.PostedProductPresenter2> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PostedProductFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.postedproduct.PostedProductPresenter2> presenterProvider) {
    return new PostedProductFactory(module, presenterProvider);
  }

  public static com.elbelia.fjb.features.postedproduct.PostedProductPresenter proxyBindPostedProduct(
      FeatureModule instance,
      com.elbelia.fjb.features.postedproduct.PostedProductPresenter2 presenterImpl) {
    // NullPointerException is thrown here if the binding yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindPostedProduct(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.postedproduct.PostedProductPresenter get() {
    return proxyBindPostedProduct(module, presenterProvider.get());
  }
}
