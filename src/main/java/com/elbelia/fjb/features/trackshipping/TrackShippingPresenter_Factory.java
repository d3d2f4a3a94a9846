/*
 * Builds presenter instances for dependency injection from two providers. get asks each provider
 * for its value on every call and passes both to the presenter constructor, so each call yields a
 * new presenter. create wraps the providers, and newInstance builds a presenter directly from
 * ready values.
 */
package com.elbelia.fjb.features.trackshipping;

import app.injection.ShippingRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class TrackShippingPresenter_Factory implements Provider<TrackShippingPresenterImpl> {
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<ShippingRepository> shippingRepositoryProvider;

  public TrackShippingPresenter_Factory(Provider<TransformerFactory> schedulerProvider,
      Provider<ShippingRepository> shippingRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.shippingRepositoryProvider = shippingRepositoryProvider;
  }

  @Override
  public TrackShippingPresenterImpl get() {
    return newInstance(schedulerProvider.get(), shippingRepositoryProvider.get());
  }

  public static TrackShippingPresenter_Factory create(
      Provider<TransformerFactory> schedulerProvider, Provider<ShippingRepository> shippingRepositoryProvider) {
    return new TrackShippingPresenter_Factory(schedulerProvider, shippingRepositoryProvider);
  }

  /**
   * get uses this, and it also works on its own when the dependencies are already at hand.
   */
  public static TrackShippingPresenterImpl newInstance(TransformerFactory schedulerProvider,
      ShippingRepository shippingRepository) {
    return new TrackShippingPresenterImpl(schedulerProvider, shippingRepository);
  }
}
