/*
 * Injection factory that produces DiskCacheGateway objects from five providers: a
 * ReferenceDataSource, a CacheDatabaseAccess, a Gson, a CacheKeyBuilder and a DiskCache. create
 * only stores the providers, and get pulls one value from each on every call and hands them to
 * newInstance, which calls the DiskCacheGateway constructor directly. The providers named
 * bankProvider and statusProvider supply the CacheKeyBuilder and the DiskCache, which newInstance
 * receives as cacheKeyBuilder and status.
 */
package app.cache.disk;

import com.google.gson.Gson;

import app.cache3.CacheKeyBuilder;
import app.cache3.DiskCache;
import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;

import javax.inject.Provider;

public final class DiskMiscDataSource_Factory implements Provider {
  private final Provider<ReferenceDataSource> dataStoreProvider;

  private final Provider<CacheDatabaseAccess> diskCacheProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the CacheKeyBuilder that newInstance receives as cacheKeyBuilder.
   */
  private final Provider<CacheKeyBuilder> bankProvider;

  /**
   * Supplies the DiskCache that newInstance receives as status.
   */
  private final Provider<DiskCache> statusProvider;

  public DiskMiscDataSource_Factory(Provider<ReferenceDataSource> dataStoreProvider,
      Provider<CacheDatabaseAccess> diskCacheProvider, Provider<Gson> gsonProvider,
      Provider<CacheKeyBuilder> bankProvider, Provider<DiskCache> statusProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.gsonProvider = gsonProvider;
    this.bankProvider = bankProvider;
    this.statusProvider = statusProvider;
  }

  @Override
  public DiskCacheGateway get() {
    // Argument order must follow the DiskCacheGateway constructor: store, cache access, Gson, key
    // builder, then DiskCache.
    return newInstance(dataStoreProvider.get(), diskCacheProvider.get(), gsonProvider.get(), bankProvider.get(), statusProvider.get());
  }

  public static DiskMiscDataSource_Factory create(
      Provider<ReferenceDataSource> dataStoreProvider,
      Provider<CacheDatabaseAccess> diskCacheProvider, Provider<Gson> gsonProvider,
      Provider<CacheKeyBuilder> bankProvider, Provider<DiskCache> statusProvider) {
    return new DiskMiscDataSource_Factory(dataStoreProvider, diskCacheProvider, gsonProvider, bankProvider, statusProvider);
  }

  public static DiskCacheGateway newInstance(ReferenceDataSource dataStore,
      CacheDatabaseAccess diskCache, Gson gson, CacheKeyBuilder cacheKeyBuilder, DiskCache status) {
    return new DiskCacheGateway(dataStore, diskCache, gson, cacheKeyBuilder, status);
  }
}
