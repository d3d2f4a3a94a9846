/*
 * Builds SocialMediaPresenterImpl instances for dependency injection. get asks each of the three
 * providers for its TransformerFactory, PhonePostRepository or LoginService and passes them to the
 * constructor, so every get call creates a new presenter. create wraps the providers into a
 * factory, and newSocialMediaPresenterImpl builds a presenter from dependencies the caller already
 * has.
 */
package com.elbelia.fjb.features.socialmedia;

import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import login.LoginService;

import javax.inject.Provider;

public final class SocialMediaPresenterImpl_Factory implements Provider<SocialMediaPresenterImpl> {
  /**
   * The factory holds providers rather than their values, so dependencies are resolved at each get
   * call and not when the factory is created.
   */
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PhonePostRepository> phonePostRepositoryProvider;

  private final Provider<LoginService> loginServiceProvider;

  public SocialMediaPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> phonePostRepositoryProvider,
      Provider<LoginService> loginServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.phonePostRepositoryProvider = phonePostRepositoryProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public SocialMediaPresenterImpl get() {
    // The argument order must match the constructor: schedulers, then repository, then login
    // service.
    return newSocialMediaPresenterImpl(
        schedulersProvider.get(), phonePostRepositoryProvider.get(), loginServiceProvider.get());
  }

  public static SocialMediaPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> phonePostRepositoryProvider,
      Provider<LoginService> loginServiceProvider) {
    return new SocialMediaPresenterImpl_Factory(
        schedulersProvider, phonePostRepositoryProvider, loginServiceProvider);
  }

  /** Proxies {@link SocialMediaPresenterImpl#SocialMediaPresenterImpl(TransformerFactory, PhonePostRepository, LoginService)}. */
  public static SocialMediaPresenterImpl newSocialMediaPresenterImpl(
      TransformerFactory schedulers,
      PhonePostRepository phonePostRepository,
      LoginService loginService) {
    return new SocialMediaPresenterImpl(schedulers, phonePostRepository, loginService);
  }
}
