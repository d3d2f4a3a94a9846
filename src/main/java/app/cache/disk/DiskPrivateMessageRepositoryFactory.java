/*
 * Builds PrivateMessageRepository instances for dependency injection through the Provider
 * interface. get pulls a Gson and a CacheDatabaseAccess from the held providers and constructs a
 * new repository. create builds the factory, and newPrivateMessageRepository constructs a
 * repository directly from ready values, skipping the providers.
 */
package app.cache.disk;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.data.reference.CacheDatabaseAccess;

public final class DiskPrivateMessageRepositoryFactory implements Provider<PrivateMessageRepository> {
  private final Provider<Gson> gsonProvider;

  private final Provider<CacheDatabaseAccess> diskCacheProvider;

  public DiskPrivateMessageRepositoryFactory(
      Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> diskCacheProvider) {
    this.gsonProvider = gsonProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public PrivateMessageRepository get() {
    // Each call constructs a new repository, asking both providers again.
    return new PrivateMessageRepository(gsonProvider.get(), diskCacheProvider.get());
  }

  public static DiskPrivateMessageRepositoryFactory create(
      Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> diskCacheProvider) {
    return new DiskPrivateMessageRepositoryFactory(gsonProvider, diskCacheProvider);
  }

  /**
   * Proxies {@link PrivateMessageRepository#PrivateMessageRepository(Gson, CacheDatabaseAccess)}.
   */
  public static PrivateMessageRepository newPrivateMessageRepository(
      Gson gson, CacheDatabaseAccess diskCache) {
    return new PrivateMessageRepository(gson, diskCache);
  }
}
