/*
 * Builds PhoneStatusPresenterImpl for injection from two providers. get() pulls a value from each
 * provider and constructs a presenter. newInstance lets a caller pass the dependencies directly.
 */
package com.elbelia.fjb.features.phone.status;

import app.injection.PhonePostRepository;

import javax.inject.Provider;

import app.repo.TransformerFactory;

public final class PhoneStatusPresenter_Factory implements Provider<PhoneStatusPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PhonePostRepository> phonePostRepositoryProvider;

  public PhoneStatusPresenter_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> phonePostRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.phonePostRepositoryProvider = phonePostRepositoryProvider;
  }

  @Override
  public PhoneStatusPresenterImpl get() {
    // Nothing is cached here, so each get() creates a new presenter from the current provider
    // values.
    return newInstance(schedulersProvider.get(), phonePostRepositoryProvider.get());
  }

  public static PhoneStatusPresenter_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> phonePostRepositoryProvider) {
    return new PhoneStatusPresenter_Factory(schedulersProvider, phonePostRepositoryProvider);
  }

  public static PhoneStatusPresenterImpl newInstance(TransformerFactory schedulers, PhonePostRepository phonePostRepository) {
    return new PhoneStatusPresenterImpl(schedulers, phonePostRepository);
  }
}
