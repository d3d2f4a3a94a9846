/*
 * Supplies CreateNegoPresenterImpl instances for injection. It holds one Provider per constructor
 * dependency, and each get() asks every provider for a value and builds a fresh presenter through
 * newInstance.
 */
package com.elbelia.fjb.features.nego.create;

import app.prefs.UserSettingsContract;
import app.injection.AddressRepository;
import app.injection.PostPriceRepository;
import app.injection.ShippingRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class CreateNegoPresenterImpl_Factory implements Provider<CreateNegoPresenterImpl> {
  /**
   * Named after the constructor parameter it feeds, this holds the Provider of the
   * TransformerFactory, not the factory itself.
   */
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<PostPriceRepository> userRepositoryProvider;

  private final Provider<ShippingRepository> shippingRepositoryProvider;

  private final Provider<UserSettingsContract> userSettingsProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public CreateNegoPresenterImpl_Factory(Provider<TransformerFactory> schedulerProvider, Provider<PostPriceRepository> userRepositoryProvider, Provider<ShippingRepository> shippingRepositoryProvider, Provider<UserSettingsContract> userSettingsProvider, Provider<AddressRepository> addressRepositoryProvider) {  
    this.schedulerProvider = schedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shippingRepositoryProvider = shippingRepositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public CreateNegoPresenterImpl get() {  
    // Each call yields a new presenter; whether its dependencies are shared depends only on what
    // each provider returns.
    return newInstance(schedulerProvider.get(), userRepositoryProvider.get(), shippingRepositoryProvider.get(), userSettingsProvider.get(), addressRepositoryProvider.get());
  }

  /**
   * Only wraps the given providers; no provider is asked for a value until get().
   */
  public static CreateNegoPresenterImpl_Factory create(Provider<TransformerFactory> schedulerProvider, Provider<PostPriceRepository> userRepositoryProvider, Provider<ShippingRepository> shippingRepositoryProvider, Provider<UserSettingsContract> userSettingsProvider, Provider<AddressRepository> addressRepositoryProvider) {  
    return new CreateNegoPresenterImpl_Factory(schedulerProvider, userRepositoryProvider, shippingRepositoryProvider, userSettingsProvider, addressRepositoryProvider);
  }

  /**
   * Argument order must follow the CreateNegoPresenterImpl constructor, which takes
   * ShippingRepository before UserSettingsContract, although the impl declares those fields the
   * other way round.
   */
  public static CreateNegoPresenterImpl newInstance(TransformerFactory schedulerProvider, PostPriceRepository userRepository, ShippingRepository shippingRepository, UserSettingsContract userSettings, AddressRepository addressRepository) {
    return new CreateNegoPresenterImpl(schedulerProvider, userRepository, shippingRepository, userSettings, addressRepository);
  }
}
