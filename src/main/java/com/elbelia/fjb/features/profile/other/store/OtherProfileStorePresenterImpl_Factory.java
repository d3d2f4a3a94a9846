/*
 * Builds OtherProfileStorePresenterImpl instances from three providers, one per constructor
 * argument. get asks each provider for a value on every call and constructs a new presenter each
 * time; create wraps providers in a factory, and newInstance takes ready dependencies.
 */
package com.elbelia.fjb.features.profile.other.store;

import app.injection.AddressRepository;

import app.prefs.UserSettingsContract;

import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class OtherProfileStorePresenterImpl_Factory implements Provider<OtherProfileStorePresenterImpl> {
  private final Provider<TransformerFactory> schedulerProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<UserSettingsContract> userSettingsProvider;

  public OtherProfileStorePresenterImpl_Factory(
      Provider<TransformerFactory> schedulerProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public OtherProfileStorePresenterImpl get() {
    // The arguments follow the constructor's order: transformer factory, address repository, then
    // user settings.
    return newInstance(schedulerProvider.get(), addressRepositoryProvider.get(), userSettingsProvider.get());
  }

  public static OtherProfileStorePresenterImpl_Factory create(
      Provider<TransformerFactory> schedulerProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserSettingsContract> userSettingsProvider) {
    return new OtherProfileStorePresenterImpl_Factory(schedulerProvider, addressRepositoryProvider, userSettingsProvider);
  }

  /**
   * Skips the providers for callers that already hold the three dependencies.
   */
  public static OtherProfileStorePresenterImpl newInstance(TransformerFactory schedulerProvider,
      AddressRepository addressRepository, UserSettingsContract userSettings) {
    return new OtherProfileStorePresenterImpl(schedulerProvider, addressRepository, userSettings);
  }
}
