/*
 * Routes each DiskMarketRepository from its provider through
 * RepositoryModule.provideDiskAddressApi whenever get() runs, and keeps nothing between calls.
 */
package app.di2;

import app.cache.disk.DiskMarketRepository;

import api.AddressApi;

import javax.inject.Provider;

/**
 * Supplies AddressApi from RepositoryModule.provideDiskAddressApi, built on a DiskMarketRepository.
 */
public final class ReportStoreFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<DiskMarketRepository> provider;

  public ReportStoreFactory(RepositoryModule module,
      Provider<DiskMarketRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AddressApi get() {
    // The repository is resolved per call; no AddressApi is cached.
    return provideReportStore(module, provider.get());
  }

  public static ReportStoreFactory create(RepositoryModule module,
      Provider<DiskMarketRepository> provider) {
    return new ReportStoreFactory(module, provider);
  }

  public static AddressApi provideReportStore(RepositoryModule instance,
      DiskMarketRepository diskMarketRepository) {
    // Throws NullPointerException if provideDiskAddressApi returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDiskAddressApi(diskMarketRepository));
  }

}
