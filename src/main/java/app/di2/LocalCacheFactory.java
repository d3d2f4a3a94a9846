/*
 * Works as a per-call Provider. Every get() resolves the CloudAppDataSource afresh and routes it
 * through the module, caching nothing.
 */
package app.di2;

import app.data.repository.CloudAppDataSource;

import api.MasterDataApi;

import javax.inject.Provider;

/**
 * Supplies the MasterDataApi that RepositoryModule.provideCloudMasterDataApi builds from a
 * CloudAppDataSource.
 */
public final class LocalCacheFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<CloudAppDataSource> provider;

  public LocalCacheFactory(RepositoryModule module, Provider<CloudAppDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MasterDataApi get() {
    // No result is stored, so whether repeated calls share a MasterDataApi depends on the upstream
    // provider and the module.
    return provideLocalCache(module, provider.get());
  }

  public static LocalCacheFactory create(RepositoryModule module,
      Provider<CloudAppDataSource> provider) {
    return new LocalCacheFactory(module, provider);
  }

  public static MasterDataApi provideLocalCache(RepositoryModule instance, CloudAppDataSource cloudAppDataSource) {
    // A null from provideCloudMasterDataApi raises NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCloudMasterDataApi(cloudAppDataSource));
  }
  
}
