/*
 * Dependency-injection factory for DiskTransactionDataSource. create stores providers of a Gson
 * and a CacheDatabaseAccess, and get draws one value from each on every call and hands them to
 * newInstance, which builds a new data source from ready values.
 */
package app.cache.disk;

import com.google.gson.Gson;

import app.data.reference.CacheDatabaseAccess;

import javax.inject.Provider;

public final class DiskTransactionDataSource_Factory implements Provider {
  private final Provider<Gson> gsonProvider;

  private final Provider<CacheDatabaseAccess> diskCacheProvider;

  public DiskTransactionDataSource_Factory(Provider<Gson> gsonProvider,
      Provider<CacheDatabaseAccess> diskCacheProvider) {
    this.gsonProvider = gsonProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public DiskTransactionDataSource get() {
    // Gson comes first, then the cache, matching the constructor's parameter order.
    return newInstance(gsonProvider.get(), diskCacheProvider.get());
  }

  public static DiskTransactionDataSource_Factory create(Provider<Gson> gsonProvider,
      Provider<CacheDatabaseAccess> diskCacheProvider) {
    return new DiskTransactionDataSource_Factory(gsonProvider, diskCacheProvider);
  }

  public static DiskTransactionDataSource newInstance(Gson gson, CacheDatabaseAccess diskCache) {
    return new DiskTransactionDataSource(gson, diskCache);
  }
}
