/*
 * Injection factory for DiskEmptyDataSource. create hands out one shared factory kept in a lazily
 * loaded holder class, while get still builds a new data source on each call.
 */
package app.cache.disk;

import javax.inject.Provider;

public final class DiskEmptyDataSource_Factory implements Provider {
  @Override
  public DiskEmptyDataSource get() {
    return newInstance();
  }

  public static DiskEmptyDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiskEmptyDataSource newInstance() {
    return new DiskEmptyDataSource();
  }

  /**
   * Loaded only on first use of create, which gives a lazy single instance without locking.
   */
  private static final class InstanceHolder {
    private static final DiskEmptyDataSource_Factory INSTANCE = new DiskEmptyDataSource_Factory();
  }
}
