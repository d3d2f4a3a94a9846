/*
 * Dependency-injection factory for DiskCategoryDataSource: create wraps a ReferenceDataSource
 * provider, and get asks that provider for a store on every call and builds a fresh data source
 * through newInstance.
 */
package app.cache.disk;

import app.data.reference.ReferenceDataSource;

import javax.inject.Provider;

public final class DiskCategoryDataSource_Factory implements Provider {
  /**
   * Queried on each get, so the store instance depends on how this provider is scoped.
   */
  private final Provider<ReferenceDataSource> categoryDataStoreProvider;

  public DiskCategoryDataSource_Factory(Provider<ReferenceDataSource> categoryDataStoreProvider) {
    this.categoryDataStoreProvider = categoryDataStoreProvider;
  }

  @Override
  public DiskCategoryDataSource get() {
    return newInstance(categoryDataStoreProvider.get());
  }

  public static DiskCategoryDataSource_Factory create(
      Provider<ReferenceDataSource> categoryDataStoreProvider) {
    return new DiskCategoryDataSource_Factory(categoryDataStoreProvider);
  }

  public static DiskCategoryDataSource newInstance(ReferenceDataSource categoryDataStore) {
    return new DiskCategoryDataSource(categoryDataStore);
  }
}
