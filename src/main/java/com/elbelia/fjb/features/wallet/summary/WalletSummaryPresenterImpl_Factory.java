/*
 * Builds WalletSummaryPresenterImpl instances for dependency injection. get reads one transformer
 * factory and one repository from its providers on every call and passes them to the constructor,
 * so each get yields a new presenter. create wraps two providers, and newInstance builds a
 * presenter directly from ready values.
 */
package com.elbelia.fjb.features.wallet.summary;

import app.injection.RedeemRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class WalletSummaryPresenterImpl_Factory implements Provider<WalletSummaryPresenterImpl> {
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<RedeemRepository> redeemRepositoryProvider;

  public WalletSummaryPresenterImpl_Factory(Provider<TransformerFactory> schedulerProvider,
      Provider<RedeemRepository> redeemRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.redeemRepositoryProvider = redeemRepositoryProvider;
  }

  @Override
  public WalletSummaryPresenterImpl get() {
    // The providers are read on each call, not when the factory is constructed.
    return newInstance(schedulerProvider.get(), redeemRepositoryProvider.get());
  }

  public static WalletSummaryPresenterImpl_Factory create(Provider<TransformerFactory> schedulerProvider,
      Provider<RedeemRepository> redeemRepositoryProvider) {
    return new WalletSummaryPresenterImpl_Factory(schedulerProvider, redeemRepositoryProvider);
  }

  public static WalletSummaryPresenterImpl newInstance(TransformerFactory schedulers,
      RedeemRepository redeemRepository) {
    return new WalletSummaryPresenterImpl(schedulers, redeemRepository);
  }
}
