/*
 * Exposes a ShippingApi for injection. Instances come either from a factory built by create() and
 * its get(), or from the static provideShippingApi given a ShippingRepository directly.
 */
package app.di2;

import api.ShippingApi;
import app.data.repository.ShippingRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * ShippingApi is built from a ShippingRepository by RepositoryModule.provideCloudShippingApi. Every
 * get() repeats the repository lookup and keeps no result.
 */
public final class ShippingApiFactory implements Provider<ShippingApi> {
  private final RepositoryModule module;

  private final Provider<ShippingRepository> sourceProvider;

  public ShippingApiFactory(RepositoryModule module, Provider<ShippingRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public ShippingApi get() {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(module.provideCloudShippingApi(sourceProvider.get()));
  }

  public static ShippingApiFactory create(RepositoryModule module, Provider<ShippingRepository> sourceProvider) {
    return new ShippingApiFactory(module, sourceProvider);
  }

  /** Proxies {@link RepositoryModule#provideCloudShippingApi(ShippingRepository)}. */
  public static ShippingApi provideShippingApi(RepositoryModule instance, ShippingRepository repo) {
    // Applies the same null check without consulting any provider.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudShippingApi(repo));
  }
}
