/*
 * Supplies SignInPresenterImpl instances from five providers, one for each constructor argument.
 * get asks each provider for a value at call time and builds a new presenter, so whether
 * dependencies are shared depends on those providers. create wraps the providers in a factory, and
 * newInstance builds a presenter directly from ready values without any provider.
 */
package com.elbelia.fjb.features.signin;

import app.core.UserPreferences;
import app.injection.AddressRepository;
import app.injection.AuthRepository;
import app.repo.TransformerFactory;

import login.LoginService;

import javax.inject.Provider;

public final class SignInPresenterImpl_Factory implements Provider<SignInPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<UserPreferences> preferencesProvider;

  private final Provider<LoginService> socialLoginProvider;

  public SignInPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<LoginService> socialLoginProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.socialLoginProvider = socialLoginProvider;
  }

  @Override
  public SignInPresenterImpl get() {
    // Providers are read in constructor order, and a new presenter is built on each call because
    // nothing is cached here.
    return newInstance(
        schedulersProvider.get(),
        repositoryProvider.get(),
        addressRepositoryProvider.get(),
        preferencesProvider.get(),
        socialLoginProvider.get());
  }

  public static SignInPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<AuthRepository> repositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserPreferences> preferencesProvider,
      Provider<LoginService> socialLoginProvider) {
    return new SignInPresenterImpl_Factory(
        schedulersProvider,
        repositoryProvider,
        addressRepositoryProvider,
        preferencesProvider,
        socialLoginProvider);
  }

  /**
   * Builds the presenter without providers, for callers that already hold the dependencies.
   */
  public static SignInPresenterImpl newInstance(
      TransformerFactory schedulers,
      AuthRepository repository,
      AddressRepository addressRepository,
      UserPreferences preferences,
      LoginService socialLogin) {
    return new SignInPresenterImpl(schedulers, repository, addressRepository, preferences, socialLogin);
  }
}
