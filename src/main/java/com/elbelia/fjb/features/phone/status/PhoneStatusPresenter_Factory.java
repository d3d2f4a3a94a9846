package com.elbelia.fjb.features.phone.status;

import app.injection.PhonePostRepository;

import javax.inject.Provider;

import app.repo.TransformerFactory;

/**
 * Each get builds a new PhoneStatusPresenterImpl, taking fresh values from both providers.
 */
public final class PhoneStatusPresenter_Factory implements Provider<PhoneStatusPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PhonePostRepository> apiServiceProvider;

  public PhoneStatusPresenter_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> apiServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PhoneStatusPresenterImpl get() {
    return newInstance(schedulersProvider.get(), apiServiceProvider.get());
  }

  public static PhoneStatusPresenter_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> apiServiceProvider) {
    return new PhoneStatusPresenter_Factory(schedulersProvider, apiServiceProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved, without going through
   * providers.
   */
  public static PhoneStatusPresenterImpl newInstance(TransformerFactory schedulers, PhonePostRepository apiService) {
    return new PhoneStatusPresenterImpl(schedulers, apiService);
  }
}
