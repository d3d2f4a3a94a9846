/*
 * Supplies ShippingEstimationPresenterImpl instances for injection, built from a
 * TransformerFactory provider and a ShippingRepository provider.
 */
package com.elbelia.fjb.features.shippingestimation;

import app.injection.ShippingRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class ShippingEstimationPresenterImpl_Factory implements Provider<ShippingEstimationPresenterImpl> {
  private final Provider<TransformerFactory> transformerFactoryProvider;

  private final Provider<ShippingRepository> repositoryProvider;

  public ShippingEstimationPresenterImpl_Factory(Provider<TransformerFactory> transformerFactoryProvider, Provider<ShippingRepository> repositoryProvider) {
    this.transformerFactoryProvider = transformerFactoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShippingEstimationPresenterImpl get() {
    // Each call builds a new presenter from values fetched from both providers at that moment, so
    // no instance is shared.
    return newInstance(transformerFactoryProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps the two providers without calling them; nothing is fetched until get.
   */
  public static ShippingEstimationPresenterImpl_Factory create(Provider<TransformerFactory> transformerFactoryProvider, Provider<ShippingRepository> repositoryProvider) {
    return new ShippingEstimationPresenterImpl_Factory(transformerFactoryProvider, repositoryProvider);
  }

  /**
   * Builds a presenter from ready values, without going through the providers.
   */
  public static ShippingEstimationPresenterImpl newInstance(TransformerFactory transformerFactory, ShippingRepository repository) {
    return new ShippingEstimationPresenterImpl(transformerFactory, repository);
  }
}
