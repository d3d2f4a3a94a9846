/*
 * Builds CheckoutFormPresenter instances for the injector from five providers, one for each
 * constructor dependency. get pulls a value from each provider in constructor order and passes
 * them to newInstance. create only wraps the providers, and newInstance calls the constructor for
 * callers that already hold the dependencies.
 */
package com.elbelia.fjb.features.checkout.form;

import app.injection.AddressRepository;
import app.injection.PostPriceRepository;
import app.injection.ShippingRepository;
import app.injection.TransactionRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class CheckoutFormPresenter_Factory implements Provider<CheckoutFormPresenter> {
  /**
   * Each provider is queried on every get call, so whatever scoping the dependencies have comes
   * from these providers, not from this class.
   */
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<TransactionRepository> checkoutRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ShippingRepository> shippingRepositoryProvider;

  private final Provider<PostPriceRepository> orderRepositoryProvider;

  public CheckoutFormPresenter_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<TransactionRepository> checkoutRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ShippingRepository> shippingRepositoryProvider,
      Provider<PostPriceRepository> orderRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.shippingRepositoryProvider = shippingRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CheckoutFormPresenter get() {
    // Every call builds a new presenter; this class keeps no instance, so two get calls return two
    // presenters with separate subscription state.
    return newInstance(
        schedulersProvider.get(),
        checkoutRepositoryProvider.get(),
        addressRepositoryProvider.get(),
        shippingRepositoryProvider.get(),
        orderRepositoryProvider.get());
  }

  /**
   * Only stores the five providers; no dependency is requested until get runs.
   */
  public static CheckoutFormPresenter_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<TransactionRepository> checkoutRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ShippingRepository> shippingRepositoryProvider,
      Provider<PostPriceRepository> orderRepositoryProvider) {
    return new CheckoutFormPresenter_Factory(
        schedulersProvider,
        checkoutRepositoryProvider,
        addressRepositoryProvider,
        shippingRepositoryProvider,
        orderRepositoryProvider);
  }

  /**
   * The arguments must stay in the presenter constructor's order; this is the one place the
   * factory calls that constructor.
   */
  public static CheckoutFormPresenter newInstance(
      TransformerFactory schedulers,
      TransactionRepository checkoutRepository,
      AddressRepository addressRepository,
      ShippingRepository shippingRepository,
      PostPriceRepository orderRepository) {
    return new CheckoutFormPresenter(
        schedulers,
        checkoutRepository,
        addressRepository,
        shippingRepository,
        orderRepository);
  }
}
