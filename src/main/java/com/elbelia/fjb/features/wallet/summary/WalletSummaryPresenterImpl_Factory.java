package com.elbelia.fjb.features.wallet.summary;

import app.injection.RedeemRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter, fetching both dependencies from their providers at that
 * moment.
 */
public final class WalletSummaryPresenterImpl_Factory implements Provider<WalletSummaryPresenterImpl> {
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<RedeemRepository> dataSourceProvider;

  public WalletSummaryPresenterImpl_Factory(Provider<TransformerFactory> schedulerProvider,
      Provider<RedeemRepository> dataSourceProvider) {
    this.schedulerProvider = schedulerProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WalletSummaryPresenterImpl get() {
    return newInstance(schedulerProvider.get(), dataSourceProvider.get());
  }

  public static WalletSummaryPresenterImpl_Factory create(Provider<TransformerFactory> schedulerProvider,
      Provider<RedeemRepository> dataSourceProvider) {
    return new WalletSummaryPresenterImpl_Factory(schedulerProvider, dataSourceProvider);
  }

  /**
   * Direct construction path, shared by get() and callers that already hold the dependencies.
   */
  public static WalletSummaryPresenterImpl newInstance(TransformerFactory schedulers,
      RedeemRepository dataSource) {
    return new WalletSummaryPresenterImpl(schedulers, dataSource);
  }
}
