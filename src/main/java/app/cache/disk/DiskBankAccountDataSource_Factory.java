/*
 * Builds DiskBankAccountDataSource instances for dependency injection from providers of a Gson and
 * a CacheDatabaseAccess. create only stores the providers, while get asks both of them again on
 * every call and hands the values to newInstance, which builds the source directly from ready
 * values.
 */
package app.cache.disk;

import com.google.gson.Gson;

import app.data.reference.CacheDatabaseAccess;

import javax.inject.Provider;

public final class DiskBankAccountDataSource_Factory implements Provider {
  private final Provider<Gson> gsonProvider;

  private final Provider<CacheDatabaseAccess> diskCacheProvider;

  public DiskBankAccountDataSource_Factory(Provider<Gson> gsonProvider,
      Provider<CacheDatabaseAccess> diskCacheProvider) {
    this.gsonProvider = gsonProvider;
    this.diskCacheProvider = diskCacheProvider;
  }

  @Override
  public DiskBankAccountDataSource get() {
    // Each call yields a new data source, though the Gson and cache inside may be shared if the
    // providers return shared objects.
    return newInstance(gsonProvider.get(), diskCacheProvider.get());
  }

  public static DiskBankAccountDataSource_Factory create(Provider<Gson> gsonProvider,
      Provider<CacheDatabaseAccess> diskCacheProvider) {
    return new DiskBankAccountDataSource_Factory(gsonProvider, diskCacheProvider);
  }

  public static DiskBankAccountDataSource newInstance(Gson gson, CacheDatabaseAccess diskCache) {
    return new DiskBankAccountDataSource(gson, diskCache);
  }
}
