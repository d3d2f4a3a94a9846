package com.elbelia.fjb.features.signin;

import app.core.UserPreferences;
import app.injection.AddressRepository;
import app.injection.AuthRepository;
import app.repo.TransformerFactory;

import login.LoginService;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from freshly fetched dependencies.
 */
public final class SignInPresenterImpl_Factory implements Provider<SignInPresenterImpl> {
  private final Provider<TransformerFactory> authServiceProvider;

  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<AddressRepository> userRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<LoginService> socialLoginProvider;

  public SignInPresenterImpl_Factory(
      Provider<TransformerFactory> authServiceProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<AddressRepository> userRepositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<LoginService> socialLoginProvider) {
    this.authServiceProvider = authServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.socialLoginProvider = socialLoginProvider;
  }

  @Override
  public SignInPresenterImpl get() {
    return newInstance(
        authServiceProvider.get(),
        repositoryProvider.get(),
        userRepositoryProvider.get(),
        preferencesProvider.get(),
        socialLoginProvider.get());
  }

  /**
   * Stores the providers only; nothing is fetched until get().
   */
  public static SignInPresenterImpl_Factory create(
      Provider<TransformerFactory> authServiceProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<AddressRepository> userRepositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<LoginService> socialLoginProvider) {
    return new SignInPresenterImpl_Factory(
        authServiceProvider,
        repositoryProvider,
        userRepositoryProvider,
        preferencesProvider,
        socialLoginProvider);
  }

  /**
   * Creates a presenter directly from ready values, without going through the providers.
   */
  public static SignInPresenterImpl newInstance(
      TransformerFactory authService,
      AuthRepository repository,
      AddressRepository userRepository,
      UserPreferences preferences,
      LoginService socialLogin) {
    return new SignInPresenterImpl(authService, repository, userRepository, preferences, socialLogin);
  }
}
