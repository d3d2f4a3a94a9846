package com.elbelia.fjb.features.nego.list;

import javax.inject.Provider;

import app.injection.PostPriceRepository;
import app.repo.TransformerFactory;

/**
 * Each get() builds a new presenter from the current provider values; nothing is cached here.
 */
public final class NegoListPresenterImpl_Factory implements Provider<NegoListPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PostPriceRepository> serviceProvider;

  public NegoListPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider, Provider<PostPriceRepository> serviceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NegoListPresenterImpl get() {
    return newInstance(schedulersProvider.get(), serviceProvider.get());
  }

  public static NegoListPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PostPriceRepository> serviceProvider) {
    return new NegoListPresenterImpl_Factory(schedulersProvider, serviceProvider);
  }

  /**
   * Builds the presenter directly, without going through providers.
   */
  public static NegoListPresenterImpl newInstance(TransformerFactory schedulers, PostPriceRepository service) {
    return new NegoListPresenterImpl(schedulers, service);
  }
}
