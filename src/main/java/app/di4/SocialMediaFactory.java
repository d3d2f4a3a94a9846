/*
 * Supplies SocialMediaPresenter by pulling a SocialMediaPresenterImpl from the injected provider
 * on each get and passing it through FeatureModule.bindSocialMedia, with the result null-checked.
 */
package app.di4;

import javax.inject.Provider;

public final class SocialMediaFactory implements Provider<com.elbelia.fjb.features.socialmedia.SocialMediaPresenter> {
  private final FeatureModule module;

  private final Provider<com.elbelia.fjb.features.socialmedia.SocialMediaPresenterImpl> presenterProvider;

  public SocialMediaFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.socialmedia.SocialMediaPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static SocialMediaFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.socialmedia.SocialMediaPresenterImpl> presenterProvider) {
    return new SocialMediaFactory(module, presenterProvider);
  }

  /**
   * Usable without a factory instance; the given implementation comes back unchanged unless it is
   * null, in which case NullPointerException is thrown.
   */
  public static com.elbelia.fjb.features.socialmedia.SocialMediaPresenter proxyBindSocialMedia(
      FeatureModule instance,
      com.elbelia.fjb.features.socialmedia.SocialMediaPresenterImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindSocialMedia(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.socialmedia.SocialMediaPresenter get() {
    // The provider is queried on every call; this factory keeps no copy of a previous result.
    return proxyBindSocialMedia(module, presenterProvider.get());
  }
}
