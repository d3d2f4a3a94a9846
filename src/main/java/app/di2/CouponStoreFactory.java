/*
 * Turns a provider of CloudBoundaryRepository into a provider of ShippingInfoApi. Each value is
 * routed through the RepositoryModule at the moment get() runs.
 */
package app.di2;

import app.data.repository.CloudBoundaryRepository;

import api.ShippingInfoApi;

import javax.inject.Provider;

/**
 * Supplies ShippingInfoApi from RepositoryModule.provideCloudShippingInfoApi over a
 * CloudBoundaryRepository.
 */
public final class CouponStoreFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<CloudBoundaryRepository> provider;

  public CouponStoreFactory(RepositoryModule module,
      Provider<CloudBoundaryRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShippingInfoApi get() {
    // Resolves the repository on every call and stores nothing. Any reuse of instances therefore
    // depends on the upstream provider and the module.
    return provideCouponStore(module, provider.get());
  }

  public static CouponStoreFactory create(RepositoryModule module,
      Provider<CloudBoundaryRepository> provider) {
    return new CouponStoreFactory(module, provider);
  }

  public static ShippingInfoApi provideCouponStore(RepositoryModule instance,
      CloudBoundaryRepository cloudBoundaryRepository) {
    // A null ShippingInfoApi from the module raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCloudShippingInfoApi(cloudBoundaryRepository));
  }


}
