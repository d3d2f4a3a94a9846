package app.di2;

import app.data.repository.CloudTransactionDataSource;

import api.TransactionApi;

import javax.inject.Provider;

/**
 * Supplies TransactionApi from RepositoryModule.provideTransactionApi over a
 * CloudTransactionDataSource. SessionStoreFactory2 yields the same type from disk.
 */
public final class ReviewStoreFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<CloudTransactionDataSource> provider;

  public ReviewStoreFactory(RepositoryModule module,
      Provider<CloudTransactionDataSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The data source provider is asked again on every call, so nothing is cached.
   */
  @Override
  public TransactionApi get() {
    return provideReviewStore(module, provider.get());
  }

  public static ReviewStoreFactory create(RepositoryModule module,
      Provider<CloudTransactionDataSource> provider) {
    return new ReviewStoreFactory(module, provider);
  }

  public static TransactionApi provideReviewStore(RepositoryModule instance,
      CloudTransactionDataSource transactionRepository) {
    return c5.b_2.e(instance.provideTransactionApi(transactionRepository));
  }

}
