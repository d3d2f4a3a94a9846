/*
 * Injection factory that produces MasterDataDiskCache objects from providers of a Gson, a
 * UserSettingsStore, a CacheDatabaseAccess and a ReferenceDataSource. create only stores the
 * providers, and get draws a value from each on every call and passes them to newInstance, which
 * calls the MasterDataDiskCache constructor directly.
 */
package app.cache.disk;

import com.google.gson.Gson;

import app.prefs.UserSettingsStore;
import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;

import javax.inject.Provider;

public final class DiskSummaryDataSource_Factory implements Provider {
  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the UserSettingsStore that newInstance receives as summary.
   */
  private final Provider<UserSettingsStore> summaryProvider;

  private final Provider<CacheDatabaseAccess> diskCacheProvider;

  private final Provider<ReferenceDataSource> dataStoreProvider;

  public DiskSummaryDataSource_Factory(Provider<Gson> gsonProvider,
      Provider<UserSettingsStore> summaryProvider,
      Provider<CacheDatabaseAccess> diskCacheProvider,
      Provider<ReferenceDataSource> dataStoreProvider) {
    this.gsonProvider = gsonProvider;
    this.summaryProvider = summaryProvider;
    this.diskCacheProvider = diskCacheProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MasterDataDiskCache get() {
    // Order must follow the MasterDataDiskCache constructor: Gson, settings store, cache access,
    // then reference store.
    return newInstance(gsonProvider.get(), summaryProvider.get(), diskCacheProvider.get(), dataStoreProvider.get());
  }

  public static DiskSummaryDataSource_Factory create(Provider<Gson> gsonProvider,
      Provider<UserSettingsStore> summaryProvider,
      Provider<CacheDatabaseAccess> diskCacheProvider,
      Provider<ReferenceDataSource> dataStoreProvider) {
    return new DiskSummaryDataSource_Factory(gsonProvider, summaryProvider, diskCacheProvider, dataStoreProvider);
  }

  public static MasterDataDiskCache newInstance(Gson gson, UserSettingsStore summary,
      CacheDatabaseAccess diskCache, ReferenceDataSource dataStore) {
    return new MasterDataDiskCache(gson, summary, diskCache, dataStore);
  }
}
