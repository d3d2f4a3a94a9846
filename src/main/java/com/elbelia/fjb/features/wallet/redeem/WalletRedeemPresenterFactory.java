package com.elbelia.fjb.features.wallet.redeem;

import app.injection.RedeemRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get, taking each dependency from its provider.
 */
public final class WalletRedeemPresenterFactory implements Provider<WalletRedeemPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;
  private final Provider<RedeemRepository> useCaseProvider;

  public WalletRedeemPresenterFactory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<RedeemRepository> useCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public WalletRedeemPresenterImpl get() {
    return newInstance(schedulersProvider.get(), useCaseProvider.get());
  }

  public static WalletRedeemPresenterFactory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<RedeemRepository> useCaseProvider) {
    return new WalletRedeemPresenterFactory(schedulersProvider, useCaseProvider);
  }

  /**
   * Constructs directly for callers that already hold the dependencies.
   */
  public static WalletRedeemPresenterImpl newInstance(
      TransformerFactory schedulers, RedeemRepository useCase) {
    return new WalletRedeemPresenterImpl(schedulers, useCase);
  }
}
