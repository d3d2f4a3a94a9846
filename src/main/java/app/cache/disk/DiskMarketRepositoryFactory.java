/*
 * Builds DiskMarketRepository instances for dependency injection. get draws a Gson and a
 * CacheDatabaseAccess from the held providers and constructs a new repository. create builds the
 * factory itself, and newDiskMarketRepository bypasses the providers by taking ready values.
 */
package app.cache.disk;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.data.reference.CacheDatabaseAccess;

public final class DiskMarketRepositoryFactory implements Provider<DiskMarketRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CacheDatabaseAccess> diskCacheProvider;

  public DiskMarketRepositoryFactory(
      Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> diskCacheProvider) {
    this.gsonProvider = gsonProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public DiskMarketRepository get() {
    // Every call yields a separate repository, with the providers queried again.
    return new DiskMarketRepository(gsonProvider.get(), diskCacheProvider.get());
  }

  public static DiskMarketRepositoryFactory create(
      Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> diskCacheProvider) {
    return new DiskMarketRepositoryFactory(gsonProvider, diskCacheProvider);
  }

  /** Proxies {@link DiskMarketRepository#DiskMarketRepository(Gson, CacheDatabaseAccess)}. */
  public static DiskMarketRepository newDiskMarketRepository(
      Gson gson, CacheDatabaseAccess diskCache) {
    return new DiskMarketRepository(gson, diskCache);
  }
}
