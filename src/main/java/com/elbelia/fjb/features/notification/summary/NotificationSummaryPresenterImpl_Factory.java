package com.elbelia.fjb.features.notification.summary;

import app.injection.AddressRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get(), taking fresh values from both providers every time.
 */
public final class NotificationSummaryPresenterImpl_Factory implements Provider<NotificationSummaryPresenterImpl> {
  private final Provider<TransformerFactory> dataSourceProvider;

  private final Provider<AddressRepository> interactorProvider;

  public NotificationSummaryPresenterImpl_Factory(
      Provider<TransformerFactory> dataSourceProvider,
      Provider<AddressRepository> interactorProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NotificationSummaryPresenterImpl get() {
    return newInstance(dataSourceProvider.get(), interactorProvider.get());
  }

  /**
   * Wraps the two providers. Nothing is resolved until get() is called.
   */
  public static NotificationSummaryPresenterImpl_Factory create(
      Provider<TransformerFactory> dataSourceProvider,
      Provider<AddressRepository> interactorProvider) {
    return new NotificationSummaryPresenterImpl_Factory(dataSourceProvider, interactorProvider);
  }

  /**
   * Constructs the presenter directly from already resolved dependencies.
   */
  public static NotificationSummaryPresenterImpl newInstance(TransformerFactory dataSource,
      AddressRepository interactor) {
    return new NotificationSummaryPresenterImpl(dataSource, interactor);
  }
}
