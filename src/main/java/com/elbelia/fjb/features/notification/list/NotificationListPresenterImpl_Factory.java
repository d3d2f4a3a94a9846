package com.elbelia.fjb.features.notification.list;

import app.injection.AddressRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * get() builds a new presenter from fresh provider values on every call; nothing is cached.
 */
public final class NotificationListPresenterImpl_Factory implements Provider<NotificationListPresenterImpl> {
  private final Provider<TransformerFactory> apiServiceProvider;

  private final Provider<AddressRepository> repositoryProvider;

  public NotificationListPresenterImpl_Factory(Provider<TransformerFactory> apiServiceProvider,
      Provider<AddressRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationListPresenterImpl get() {
    return newNotificationListPresenterImpl(
        apiServiceProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get() runs.
   */
  public static NotificationListPresenterImpl_Factory create(
      Provider<TransformerFactory> apiServiceProvider,
      Provider<AddressRepository> repositoryProvider) {
    return new NotificationListPresenterImpl_Factory(apiServiceProvider, repositoryProvider);
  }

  /** Proxies {@link NotificationListPresenterImpl#NotificationListPresenterImpl(TransformerFactory, AddressRepository)}. */
  public static NotificationListPresenterImpl newNotificationListPresenterImpl(
      TransformerFactory apiService, AddressRepository repository) {
    return new NotificationListPresenterImpl(apiService, repository);
  }
}
