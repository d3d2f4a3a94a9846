/*
 * Supplies ForgotPasswordPresenterImpl instances for injection. get asks each provider for its
 * dependency on every call and builds a new presenter, so presenters are not shared. create wraps
 * the two providers, and newInstance builds a presenter from concrete dependencies.
 */
package com.elbelia.fjb.features.password.forgot;

import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class ForgotPasswordPresenterImpl_Factory implements Provider<ForgotPasswordPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PhonePostRepository> repositoryProvider;

  public ForgotPasswordPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgotPasswordPresenterImpl get() {
    // Dependencies are requested in constructor order: the transformer factory first, then the
    // repository.
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static ForgotPasswordPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> repositoryProvider) {
    return new ForgotPasswordPresenterImpl_Factory(schedulersProvider, repositoryProvider);
  }

  public static ForgotPasswordPresenterImpl newInstance(TransformerFactory schedulers,
      PhonePostRepository repository) {
    return new ForgotPasswordPresenterImpl(schedulers, repository);
  }
}
