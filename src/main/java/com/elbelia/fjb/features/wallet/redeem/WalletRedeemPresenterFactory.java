/*
 * Builds WalletRedeemPresenterImpl instances from injected providers of the scheduler transformer
 * factory and the redeem repository. get asks both providers for a value on every call and passes
 * them to newInstance, which calls the constructor directly. create only wraps the two providers
 * in a new factory.
 */
package com.elbelia.fjb.features.wallet.redeem;

import app.injection.RedeemRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class WalletRedeemPresenterFactory implements Provider<WalletRedeemPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;
  private final Provider<RedeemRepository> redeemRepositoryProvider;

  public WalletRedeemPresenterFactory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<RedeemRepository> redeemRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.redeemRepositoryProvider = redeemRepositoryProvider;
  }

  @Override
  public WalletRedeemPresenterImpl get() {
    return newInstance(schedulersProvider.get(), redeemRepositoryProvider.get());
  }

  public static WalletRedeemPresenterFactory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<RedeemRepository> redeemRepositoryProvider) {
    return new WalletRedeemPresenterFactory(schedulersProvider, redeemRepositoryProvider);
  }

  public static WalletRedeemPresenterImpl newInstance(
      TransformerFactory schedulers, RedeemRepository redeemRepository) {
    return new WalletRedeemPresenterImpl(schedulers, redeemRepository);
  }
}
