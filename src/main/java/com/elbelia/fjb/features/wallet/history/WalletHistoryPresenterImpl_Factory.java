/*
 * Builds WalletHistoryPresenterImpl instances for dependency injection. get pulls fresh values
 * from both providers on each call and returns a new presenter every time. create wraps the two
 * providers, and newInstance calls the constructor directly with ready values.
 */
package com.elbelia.fjb.features.wallet.history;

import app.injection.RedeemRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, yet get's covariant return still hands callers a
 * WalletHistoryPresenterImpl.
 */
public final class WalletHistoryPresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<RedeemRepository> repositoryProvider;

  public WalletHistoryPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<RedeemRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WalletHistoryPresenterImpl get() {
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static WalletHistoryPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<RedeemRepository> repositoryProvider) {
    return new WalletHistoryPresenterImpl_Factory(schedulersProvider, repositoryProvider);
  }

  public static WalletHistoryPresenterImpl newInstance(TransformerFactory schedulers,
      RedeemRepository repository) {
    return new WalletHistoryPresenterImpl(schedulers, repository);
  }
}
