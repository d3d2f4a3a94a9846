/*
 * Builds TransactionDetailPresenterImpl instances from two injected providers, one for the
 * TransformerFactory and one for the PostCategoryRepository. get() reads a value from each
 * provider on every call and hands both to newInstance, which constructs a new presenter each
 * time. create and newInstance are static entry points for building the factory itself or a
 * presenter directly.
 */
package com.elbelia.fjb.features.transaction.detail;

import app.injection.PostCategoryRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class TransactionDetailPresenterFactory implements Provider<TransactionDetailPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PostCategoryRepository> repositoryProvider;

  public TransactionDetailPresenterFactory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostCategoryRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransactionDetailPresenterImpl get() {
    // Both providers are read on every call rather than cached here, so any reuse of the two
    // dependencies is decided by the providers.
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static TransactionDetailPresenterFactory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostCategoryRepository> repositoryProvider) {
    return new TransactionDetailPresenterFactory(schedulersProvider, repositoryProvider);
  }

  public static TransactionDetailPresenterImpl newInstance(
      TransformerFactory schedulers, PostCategoryRepository repository) {
    return new TransactionDetailPresenterImpl(schedulers, repository);
  }
}
