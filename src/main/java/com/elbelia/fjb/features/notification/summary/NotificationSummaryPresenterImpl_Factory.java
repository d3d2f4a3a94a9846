/*
 * Supplies presenters for dependency injection: get() takes a dependency from each provider and
 * builds a new presenter, so any sharing depends on the providers and on whoever holds this
 * factory. create builds the factory, and newInstance builds a presenter from dependencies already
 * in hand.
 */
package com.elbelia.fjb.features.notification.summary;

import app.injection.AddressRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class NotificationSummaryPresenterImpl_Factory implements Provider<NotificationSummaryPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public NotificationSummaryPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public NotificationSummaryPresenterImpl get() {
    // The providers are read in constructor order, schedulers first and repository second.
    return newInstance(schedulersProvider.get(), addressRepositoryProvider.get());
  }

  public static NotificationSummaryPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new NotificationSummaryPresenterImpl_Factory(schedulersProvider, addressRepositoryProvider);
  }

  public static NotificationSummaryPresenterImpl newInstance(TransformerFactory schedulers,
      AddressRepository addressRepository) {
    return new NotificationSummaryPresenterImpl(schedulers, addressRepository);
  }
}
