package com.elbelia.fjb.features.trackshipping;

import app.injection.ShippingRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Every get() builds a new presenter from dependencies fetched anew from the providers; nothing is
 * cached between calls.
 */
public final class TrackShippingPresenter_Factory implements Provider<TrackShippingPresenterImpl> {
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<ShippingRepository> trackingApiProvider;

  public TrackShippingPresenter_Factory(Provider<TransformerFactory> schedulerProvider,
      Provider<ShippingRepository> trackingApiProvider) {
    this.schedulerProvider = schedulerProvider;
    this.trackingApiProvider = trackingApiProvider;
  }

  @Override
  public TrackShippingPresenterImpl get() {
    return newInstance(schedulerProvider.get(), trackingApiProvider.get());
  }

  public static TrackShippingPresenter_Factory create(
      Provider<TransformerFactory> schedulerProvider, Provider<ShippingRepository> trackingApiProvider) {
    return new TrackShippingPresenter_Factory(schedulerProvider, trackingApiProvider);
  }

  /**
   * Builds the presenter directly from given dependencies, bypassing the providers.
   */
  public static TrackShippingPresenterImpl newInstance(TransformerFactory schedulerProvider,
      ShippingRepository trackingApi) {
    return new TrackShippingPresenterImpl(schedulerProvider, trackingApi);
  }
}
