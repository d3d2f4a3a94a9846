/*
 * Supplies notification list presenters to the injector: each get call asks both providers for
 * their current dependencies and builds a new presenter through the static constructor proxy.
 */
package com.elbelia.fjb.features.notification.list;

import app.injection.AddressRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class NotificationListPresenterImpl_Factory implements Provider<NotificationListPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<AddressRepository> repositoryProvider;

  public NotificationListPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider,
      Provider<AddressRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationListPresenterImpl get() {
    // No instance is cached, so two get calls return two separate presenters.
    return newNotificationListPresenterImpl(
        schedulersProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point that takes the two providers and only stores them, so nothing is built
   * until get is called.
   */
  public static NotificationListPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<AddressRepository> repositoryProvider) {
    return new NotificationListPresenterImpl_Factory(schedulersProvider, repositoryProvider);
  }

  /** Proxies {@link NotificationListPresenterImpl#NotificationListPresenterImpl(TransformerFactory, AddressRepository)}. */
  public static NotificationListPresenterImpl newNotificationListPresenterImpl(
      TransformerFactory schedulers, AddressRepository repository) {
    return new NotificationListPresenterImpl(schedulers, repository);
  }
}
