/*
 * Builds DiskSubscribedLapakRepository instances for dependency injection. get draws a Gson and a
 * CacheDatabaseAccess from the held providers and constructs a new repository. create returns a
 * new factory, and newDiskSubscribedLapakRepository builds a repository straight from values
 * without going through providers.
 */
package app.cache.disk;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.data.reference.CacheDatabaseAccess;

public final class DiskSubscribedLapakRepositoryFactory implements Provider<DiskSubscribedLapakRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CacheDatabaseAccess> diskCacheProvider;

  public DiskSubscribedLapakRepositoryFactory(
      Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> diskCacheProvider) {
    this.gsonProvider = gsonProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public DiskSubscribedLapakRepository get() {
    // Each call yields a separate repository and queries both providers again.
    return new DiskSubscribedLapakRepository(gsonProvider.get(), diskCacheProvider.get());
  }

  public static DiskSubscribedLapakRepositoryFactory create(
      Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> diskCacheProvider) {
    return new DiskSubscribedLapakRepositoryFactory(gsonProvider, diskCacheProvider);
  }

  /**
   * Proxies {@link DiskSubscribedLapakRepository#DiskSubscribedLapakRepository(Gson,
   * CacheDatabaseAccess)}.
   */
  public static DiskSubscribedLapakRepository newDiskSubscribedLapakRepository(
      Gson gson, CacheDatabaseAccess diskCache) {
    return new DiskSubscribedLapakRepository(gson, diskCache);
  }
}
