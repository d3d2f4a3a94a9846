/*
 * Creates a DiskCache from a CacheConfig through CacheModule.createDiskCache. get() asks the
 * config provider anew on each call and stores no result. provideDiskCache does the same with a
 * config the caller supplies.
 */
package app.di2;

import app.cache3.DiskCache;
import app.image.network.CacheConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiskCacheFactory implements Provider<DiskCache> {
  private final CacheModule module;

  private final Provider<CacheConfig> sourceProvider;

  public DiskCacheFactory(CacheModule module, Provider<CacheConfig> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public DiskCache get() {
    // A null DiskCache from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createDiskCache(sourceProvider.get()));
  }

  public static DiskCacheFactory create(CacheModule module, Provider<CacheConfig> sourceProvider) {
    return new DiskCacheFactory(module, sourceProvider);
  }

  /** Proxies {@link CacheModule#createDiskCache(CacheConfig)}. */
  public static DiskCache provideDiskCache(CacheModule instance, CacheConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.createDiskCache(config));
  }
}
