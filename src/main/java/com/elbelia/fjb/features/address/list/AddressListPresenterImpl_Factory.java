/*
 * A javax.inject Provider that builds AddressListPresenterImpl from three dependency providers.
 * get() asks every provider for an instance on each call and returns a new presenter, so nothing
 * is cached at this level. create wraps the providers, while newInstance builds the presenter
 * directly from ready dependencies, and the shipping repository is passed on to the constructor
 * along with the other two.
 */
package com.elbelia.fjb.features.address.list;

import app.injection.AddressRepository;
import app.injection.ShippingRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class AddressListPresenterImpl_Factory implements Provider<AddressListPresenterImpl> {

  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<AddressRepository> repositoryProvider;

  private final Provider<ShippingRepository> shippingRepositoryProvider;

  public AddressListPresenterImpl_Factory(
      Provider<TransformerFactory> schedulerProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<ShippingRepository> shippingRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.shippingRepositoryProvider = shippingRepositoryProvider;
  }

  @Override
  public AddressListPresenterImpl get() {
    // Two calls give two presenters, each built from whatever the providers return at that moment.
    return newInstance(schedulerProvider.get(), repositoryProvider.get(), shippingRepositoryProvider.get());
  }

  public static AddressListPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulerProvider,
      Provider<AddressRepository> repositoryProvider,
      Provider<ShippingRepository> shippingRepositoryProvider) {
    return new AddressListPresenterImpl_Factory(schedulerProvider, repositoryProvider, shippingRepositoryProvider);
  }

  public static AddressListPresenterImpl newInstance(TransformerFactory scheduler,
      AddressRepository repository, ShippingRepository shippingRepository) {
    return new AddressListPresenterImpl(scheduler, repository, shippingRepository);
  }
}
