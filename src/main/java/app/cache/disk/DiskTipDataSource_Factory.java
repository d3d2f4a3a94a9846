/*
 * Dependency-injection factory for DiskTipDataSource: create wraps a ReferenceDataSource provider,
 * and get asks it for a store on each call and builds a new data source through newInstance.
 */
package app.cache.disk;

import app.data.reference.ReferenceDataSource;

import javax.inject.Provider;

public final class DiskTipDataSource_Factory implements Provider {
  private final Provider<ReferenceDataSource> dataStoreProvider;

  public DiskTipDataSource_Factory(Provider<ReferenceDataSource> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DiskTipDataSource get() {
    return newInstance(dataStoreProvider.get());
  }

  public static DiskTipDataSource_Factory create(
      Provider<ReferenceDataSource> dataStoreProvider) {
    return new DiskTipDataSource_Factory(dataStoreProvider);
  }

  public static DiskTipDataSource newInstance(ReferenceDataSource dataStore) {
    return new DiskTipDataSource(dataStore);
  }
}
