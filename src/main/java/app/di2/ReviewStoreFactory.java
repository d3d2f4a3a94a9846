/*
 * Wraps RepositoryModule.provideCloudTransactionApi in a per-call Provider. Its
 * app.data.repository.TransactionRepository input is a different type from the
 * app.repository.TransactionRepository used by CheckoutRepositoryFactory.
 */
package app.di2;

import app.data.repository.TransactionRepository;

import api.TransactionApi;

import javax.inject.Provider;

/**
 * Supplies TransactionApi from RepositoryModule.provideCloudTransactionApi over a
 * TransactionRepository. SessionStoreFactory2 yields the same type from disk.
 */
public final class ReviewStoreFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<TransactionRepository> provider;

  public ReviewStoreFactory(RepositoryModule module,
      Provider<TransactionRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TransactionApi get() {
    // Resolves the repository on every call and caches no TransactionApi.
    return provideReviewStore(module, provider.get());
  }

  public static ReviewStoreFactory create(RepositoryModule module,
      Provider<TransactionRepository> provider) {
    return new ReviewStoreFactory(module, provider);
  }

  public static TransactionApi provideReviewStore(RepositoryModule instance,
      TransactionRepository transactionRepository) {
    // A null result from the module triggers NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCloudTransactionApi(transactionRepository));
  }

}
