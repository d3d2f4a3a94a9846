package com.elbelia.fjb.features.phone.status;

import app.injection.PhonePostRepository;

import javax.inject.Provider;

import app.repo.TransformerFactory;

/**
 * Each get builds a new PhoneStatusPresenterImpl, taking fresh values from both providers.
 */
public final class PhoneStatusPresenter_Factory implements Provider<PhoneStatusPresenterImpl> {
  private final Provider<TransformerFactory> repositoryProvider;

  private final Provider<PhonePostRepository> apiServiceProvider;

  public PhoneStatusPresenter_Factory(
      Provider<TransformerFactory> repositoryProvider,
      Provider<PhonePostRepository> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PhoneStatusPresenterImpl get() {
    return newInstance(repositoryProvider.get(), apiServiceProvider.get());
  }

  public static PhoneStatusPresenter_Factory create(
      Provider<TransformerFactory> repositoryProvider,
      Provider<PhonePostRepository> apiServiceProvider) {
    return new PhoneStatusPresenter_Factory(repositoryProvider, apiServiceProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved, without going through
   * providers.
   */
  public static PhoneStatusPresenterImpl newInstance(TransformerFactory repository, PhonePostRepository apiService) {
    return new PhoneStatusPresenterImpl(repository, apiService);
  }
}
