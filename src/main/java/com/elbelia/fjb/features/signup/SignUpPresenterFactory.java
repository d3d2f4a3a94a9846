/*
 * Builds SignUpPresenterImpl instances for injection and takes a TransformerFactory and an
 * AuthRepository from the providers on each get call. create wraps the providers, and newInstance
 * builds a presenter directly from ready values.
 */
package com.elbelia.fjb.features.signup;

import app.injection.AuthRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class SignUpPresenterFactory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public SignUpPresenterFactory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignUpPresenterImpl get() {
    // The providers are read at each call rather than at construction, so each presenter gets
    // whatever they supply at that moment.
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static SignUpPresenterFactory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<AuthRepository> repositoryProvider) {
    return new SignUpPresenterFactory(schedulersProvider, repositoryProvider);
  }

  public static SignUpPresenterImpl newInstance(TransformerFactory schedulers, AuthRepository repository) {
    return new SignUpPresenterImpl(schedulers, repository);
  }
}
