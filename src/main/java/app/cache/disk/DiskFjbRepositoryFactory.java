/*
 * Builds DiskFjbRepository instances for dependency injection. get takes a Gson and a
 * CacheDatabaseAccess from the two held providers and passes them to a new repository. The static
 * create builds the factory, and newDiskFjbRepository builds a repository straight from ready
 * values without providers.
 */
package app.cache.disk;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.data.reference.CacheDatabaseAccess;

public final class DiskFjbRepositoryFactory implements Provider<DiskFjbRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CacheDatabaseAccess> diskCacheProvider;

  public DiskFjbRepositoryFactory(
      Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> diskCacheProvider) {
    this.gsonProvider = gsonProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public DiskFjbRepository get() {
    // Each call constructs a new repository and asks both providers again.
    return new DiskFjbRepository(gsonProvider.get(), diskCacheProvider.get());
  }

  public static DiskFjbRepositoryFactory create(
      Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> diskCacheProvider) {
    return new DiskFjbRepositoryFactory(gsonProvider, diskCacheProvider);
  }

  /** Proxies {@link DiskFjbRepository#DiskFjbRepository(Gson, CacheDatabaseAccess)}. */
  public static DiskFjbRepository newDiskFjbRepository(Gson gson, CacheDatabaseAccess diskCache) {
    return new DiskFjbRepository(gson, diskCache);
  }
}
