/*
 * Builds DiskPostRepository instances for dependency injection. get takes a Gson and a
 * CacheDatabaseAccess from the stored providers and passes them to a new repository. create wraps
 * two providers in a factory, and newDiskPostRepository constructs a repository directly from
 * values.
 */
package app.cache.disk;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.data.reference.CacheDatabaseAccess;

public final class DiskPostRepositoryFactory implements Provider<DiskPostRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CacheDatabaseAccess> diskCacheProvider;

  public DiskPostRepositoryFactory(
      Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> diskCacheProvider) {
    this.gsonProvider = gsonProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public DiskPostRepository get() {
    // A new repository is made on each call, and both providers are asked again.
    return new DiskPostRepository(gsonProvider.get(), diskCacheProvider.get());
  }

  public static DiskPostRepositoryFactory create(
      Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> diskCacheProvider) {
    return new DiskPostRepositoryFactory(gsonProvider, diskCacheProvider);
  }

  /** Proxies {@link DiskPostRepository#DiskPostRepository(Gson, CacheDatabaseAccess)}. */
  public static DiskPostRepository newDiskPostRepository(
      Gson gson, CacheDatabaseAccess diskCache) {
    return new DiskPostRepository(gson, diskCache);
  }
}
