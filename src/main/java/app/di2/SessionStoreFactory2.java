/*
 * Supplies the disk-backed TransactionApi by passing a DiskTransactionDataSource to
 * RepositoryModule.provideDiskTransactionApi. ReviewStoreFactory returns the same TransactionApi
 * type from the cloud repository.
 */
package app.di2;

import app.cache.disk.DiskTransactionDataSource;

import api.TransactionApi;

import javax.inject.Provider;

public final class SessionStoreFactory2 implements Provider {
  private final RepositoryModule module;

  private final Provider<DiskTransactionDataSource> provider;

  public SessionStoreFactory2(RepositoryModule module,
      Provider<DiskTransactionDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TransactionApi get() {
    // The disk data source is resolved per call, and no result is kept.
    return  provideSessionStore(module, provider.get());
  }

  public static SessionStoreFactory2 create(RepositoryModule module,
      Provider<DiskTransactionDataSource> provider) {
    return new SessionStoreFactory2(module, provider);
  }

  public static TransactionApi provideSessionStore(
      RepositoryModule instance, DiskTransactionDataSource diskTransactionDataSource) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDiskTransactionApi(diskTransactionDataSource));
  }

}
