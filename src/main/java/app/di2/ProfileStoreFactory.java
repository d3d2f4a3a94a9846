/*
 * Wraps RepositoryModule.provideCloudHotTopicApi in a per-call Provider. The
 * api.HotTopicRepository returned here is a different type from the
 * app.repository.HotTopicRepository that StoreRepositoryFactory consumes.
 */
package app.di2;

import app.data.repository.CloudHotTopicDataSource;

import api.HotTopicRepository;

import javax.inject.Provider;

/**
 * Supplies HotTopicRepository from RepositoryModule.provideCloudHotTopicApi using a
 * CloudHotTopicDataSource.
 */
public final class ProfileStoreFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<CloudHotTopicDataSource> provider;

  public ProfileStoreFactory(RepositoryModule module,
      Provider<CloudHotTopicDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HotTopicRepository get() {
    // Resolves the data source on every call and keeps no result.
    return provideProfileStore(module, provider.get());
  }

  public static ProfileStoreFactory create(RepositoryModule module,
      Provider<CloudHotTopicDataSource> provider) {
    return new ProfileStoreFactory(module, provider);
  }

  public static HotTopicRepository provideProfileStore(RepositoryModule instance, CloudHotTopicDataSource cloudHotTopicDataSource) {
    // A null from provideCloudHotTopicApi raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCloudHotTopicApi(cloudHotTopicDataSource));
  }
}
