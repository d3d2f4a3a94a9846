/*
 * Builds SellerReputationAndSpeedPresenterImpl instances for the javax.inject Provider contract,
 * reading both dependencies from their own providers.
 */
package com.elbelia.fjb.features.sellerreputationandspeed;

import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class SellerReputationAndSpeedPresenterImpl_Factory implements Provider<SellerReputationAndSpeedPresenterImpl> {
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<PhonePostRepository> repositoryProvider;

  public SellerReputationAndSpeedPresenterImpl_Factory(
      Provider<TransformerFactory> schedulerProvider,
      Provider<PhonePostRepository> repositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SellerReputationAndSpeedPresenterImpl get() {
    // Each get() asks both providers again and constructs a new presenter, so no instance is
    // cached here.
    return newInstance(schedulerProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a factory.
   */
  public static SellerReputationAndSpeedPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulerProvider,
      Provider<PhonePostRepository> repositoryProvider) {
    return new SellerReputationAndSpeedPresenterImpl_Factory(schedulerProvider, repositoryProvider);
  }

  /**
   * Constructs a presenter from ready dependencies without going through providers.
   */
  public static SellerReputationAndSpeedPresenterImpl newInstance(
      TransformerFactory schedulerProvider, PhonePostRepository repository) {
    return new SellerReputationAndSpeedPresenterImpl(schedulerProvider, repository);
  }
}
