package com.elbelia.fjb.features.nego.list;

import javax.inject.Provider;

import app.injection.PostPriceRepository;
import app.repo.TransformerFactory;

/**
 * Each get() builds a new presenter from the current provider values; nothing is cached here.
 */
public final class NegoListPresenterImpl_Factory implements Provider<NegoListPresenterImpl> {
  private final Provider<TransformerFactory> repositoryProvider;

  private final Provider<PostPriceRepository> serviceProvider;

  public NegoListPresenterImpl_Factory(
      Provider<TransformerFactory> repositoryProvider, Provider<PostPriceRepository> serviceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NegoListPresenterImpl get() {
    return newInstance(repositoryProvider.get(), serviceProvider.get());
  }

  public static NegoListPresenterImpl_Factory create(
      Provider<TransformerFactory> repositoryProvider,
      Provider<PostPriceRepository> serviceProvider) {
    return new NegoListPresenterImpl_Factory(repositoryProvider, serviceProvider);
  }

  /**
   * Builds the presenter directly, without going through providers.
   */
  public static NegoListPresenterImpl newInstance(TransformerFactory repository, PostPriceRepository service) {
    return new NegoListPresenterImpl(repository, service);
  }
}
