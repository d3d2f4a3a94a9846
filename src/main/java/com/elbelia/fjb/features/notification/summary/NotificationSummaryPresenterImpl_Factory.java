package com.elbelia.fjb.features.notification.summary;

import app.injection.AddressRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Builds a new presenter on each get(), taking fresh values from both providers every time.
 */
public final class NotificationSummaryPresenterImpl_Factory implements Provider<NotificationSummaryPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<AddressRepository> interactorProvider;

  public NotificationSummaryPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<AddressRepository> interactorProvider) {
    this.schedulersProvider = schedulersProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NotificationSummaryPresenterImpl get() {
    return newInstance(schedulersProvider.get(), interactorProvider.get());
  }

  /**
   * Wraps the two providers. Nothing is resolved until get() is called.
   */
  public static NotificationSummaryPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<AddressRepository> interactorProvider) {
    return new NotificationSummaryPresenterImpl_Factory(schedulersProvider, interactorProvider);
  }

  /**
   * Constructs the presenter directly from already resolved dependencies.
   */
  public static NotificationSummaryPresenterImpl newInstance(TransformerFactory schedulers,
      AddressRepository interactor) {
    return new NotificationSummaryPresenterImpl(schedulers, interactor);
  }
}
