/*
 * Implements javax.inject Provider to build ShippingPresenterImpl from three other providers. On
 * every call, get() asks each provider for its dependency and constructs a new presenter. Any
 * reuse of dependencies therefore comes from the providers passed in, not from this class.
 */
package com.elbelia.fjb.features.shipping;

import app.injection.AddressRepository;
import app.injection.ShippingRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class ShippingPresenterImpl_Factory implements Provider<ShippingPresenterImpl> {
  /**
   * Kept as providers rather than instances, so dependencies are resolved anew at each get().
   */
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<ShippingRepository> shippingRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public ShippingPresenterImpl_Factory(
      Provider<TransformerFactory> schedulerProvider,
      Provider<ShippingRepository> shippingRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.shippingRepositoryProvider = shippingRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public ShippingPresenterImpl get() {
    return newInstance(schedulerProvider.get(), shippingRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ShippingPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulerProvider,
      Provider<ShippingRepository> shippingRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new ShippingPresenterImpl_Factory(schedulerProvider, shippingRepositoryProvider, addressRepositoryProvider);
  }

  /**
   * Builds a presenter directly from ready instances, bypassing the providers; get() delegates
   * here.
   */
  public static ShippingPresenterImpl newInstance(TransformerFactory schedulerProvider,
      ShippingRepository shippingRepository, AddressRepository addressRepository) {
    return new ShippingPresenterImpl(schedulerProvider, shippingRepository, addressRepository);
  }
}
