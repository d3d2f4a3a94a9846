package com.elbelia.fjb.features.socialmedia;

import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;
import login.LoginService;

import javax.inject.Provider;

/**
 * Builds a new SocialMediaPresenterImpl on every get(), asking each dependency provider for a
 * value each time.
 */
public final class SocialMediaPresenterImpl_Factory implements Provider<SocialMediaPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<PhonePostRepository> authProvider;

  private final Provider<LoginService> loginManagerProvider;

  public SocialMediaPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> authProvider,
      Provider<LoginService> loginManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.authProvider = authProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public SocialMediaPresenterImpl get() {
    return newSocialMediaPresenterImpl(
        schedulersProvider.get(), authProvider.get(), loginManagerProvider.get());
  }

  /**
   * Static creation point that takes the three providers in constructor order.
   */
  public static SocialMediaPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<PhonePostRepository> authProvider,
      Provider<LoginService> loginManagerProvider) {
    return new SocialMediaPresenterImpl_Factory(
        schedulersProvider, authProvider, loginManagerProvider);
  }

  /** Proxies {@link SocialMediaPresenterImpl#SocialMediaPresenterImpl(TransformerFactory, PhonePostRepository, LoginService)}. */
  public static SocialMediaPresenterImpl newSocialMediaPresenterImpl(
      TransformerFactory schedulers,
      PhonePostRepository authRepository,
      LoginService loginManager) {
    // Builds the presenter directly from ready dependencies, without any providers.
    return new SocialMediaPresenterImpl(schedulers, authRepository, loginManager);
  }
}
