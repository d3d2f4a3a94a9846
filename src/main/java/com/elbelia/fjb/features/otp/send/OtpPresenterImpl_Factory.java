/*
 * Supplies presenters for dependency injection. get() pulls a transformer factory and an auth
 * repository from their providers on every call and builds a new OtpPresenterImpl through
 * newInstance. create wraps the two providers, and newInstance is the direct constructor path.
 */
package com.elbelia.fjb.features.otp.send;

import app.injection.AuthRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class OtpPresenterImpl_Factory implements Provider<OtpPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public OtpPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider, Provider<AuthRepository> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OtpPresenterImpl get() {
    return newInstance(schedulersProvider.get(), repositoryProvider.get());
  }

  public static OtpPresenterImpl_Factory create(Provider<TransformerFactory> schedulersProvider, Provider<AuthRepository> repositoryProvider) {
    return new OtpPresenterImpl_Factory(schedulersProvider, repositoryProvider);
  }

  public static OtpPresenterImpl newInstance(TransformerFactory schedulerProvider, AuthRepository otpRepository) {
    return new OtpPresenterImpl(schedulerProvider, otpRepository);
  }
}
