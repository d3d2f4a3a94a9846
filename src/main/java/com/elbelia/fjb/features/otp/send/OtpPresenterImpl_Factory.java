package com.elbelia.fjb.features.otp.send;

import app.injection.AuthRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from current provider values. Nothing is cached.
 */
public final class OtpPresenterImpl_Factory implements Provider<OtpPresenterImpl> {
  private final Provider<TransformerFactory> apiProvider;

  private final Provider<AuthRepository> repositoryProvider;

  public OtpPresenterImpl_Factory(Provider<TransformerFactory> apiProvider, Provider<AuthRepository> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OtpPresenterImpl get() {
    return newInstance(apiProvider.get(), repositoryProvider.get());
  }

  public static OtpPresenterImpl_Factory create(Provider<TransformerFactory> apiProvider, Provider<AuthRepository> repositoryProvider) {
    return new OtpPresenterImpl_Factory(apiProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers.
   */
  public static OtpPresenterImpl newInstance(TransformerFactory schedulerProvider, AuthRepository otpRepository) {
    return new OtpPresenterImpl(schedulerProvider, otpRepository);
  }
}
