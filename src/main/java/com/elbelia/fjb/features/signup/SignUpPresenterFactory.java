package com.elbelia.fjb.features.signup;

import app.injection.AuthRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Each get() builds a new SignUpPresenterImpl with dependencies freshly pulled from the providers.
 */
public final class SignUpPresenterFactory implements Provider {
  private final Provider<TransformerFactory> serviceProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public SignUpPresenterFactory(
      Provider<TransformerFactory> serviceProvider,
      Provider<AuthRepository> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignUpPresenterImpl get() {
    return newInstance(serviceProvider.get(), repositoryProvider.get());
  }

  public static SignUpPresenterFactory create(
      Provider<TransformerFactory> serviceProvider,
      Provider<AuthRepository> repositoryProvider) {
    return new SignUpPresenterFactory(serviceProvider, repositoryProvider);
  }

  /**
   * Builds the presenter directly from instances, without going through providers.
   */
  public static SignUpPresenterImpl newInstance(TransformerFactory service, AuthRepository repository) {
    return new SignUpPresenterImpl(service, repository);
  }
}
