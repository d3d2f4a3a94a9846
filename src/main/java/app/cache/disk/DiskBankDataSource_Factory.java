/*
 * Dependency-injection factory for DiskBankDataSource: create only wraps a ReferenceDataSource
 * provider, and get pulls a store from it on each call and passes it to newInstance.
 */
package app.cache.disk;

import app.data.reference.ReferenceDataSource;

import javax.inject.Provider;

public final class DiskBankDataSource_Factory implements Provider {
  /**
   * Asked once per get call, never at construction.
   */
  private final Provider<ReferenceDataSource> bankDataStoreProvider;

  public DiskBankDataSource_Factory(Provider<ReferenceDataSource> bankDataStoreProvider) {
    this.bankDataStoreProvider = bankDataStoreProvider;
  }

  @Override
  public DiskBankDataSource get() {
    return newInstance(bankDataStoreProvider.get());
  }

  public static DiskBankDataSource_Factory create(
      Provider<ReferenceDataSource> bankDataStoreProvider) {
    return new DiskBankDataSource_Factory(bankDataStoreProvider);
  }

  public static DiskBankDataSource newInstance(ReferenceDataSource bankDataStore) {
    return new DiskBankDataSource(bankDataStore);
  }
}
