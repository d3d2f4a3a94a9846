/*
 * Provides LoginService through FeatureModule.provideWalletComponent, which builds a new
 * SocialLoginService per call, so every get returns a separate instance.
 */
package app.di4;

import javax.inject.Provider;

import login.LoginService;

public final class WalletComponentFactory implements Provider<LoginService> {
  private final FeatureModule module;

  public WalletComponentFactory(FeatureModule module) {
    this.module = module;
  }

  public static WalletComponentFactory create(FeatureModule module) {
    return new WalletComponentFactory(module);
  }

  public static LoginService proxyProvideWalletComponent(FeatureModule instance) {
    // A null from the module method causes a NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWalletComponent());
  }

  @Override
  public LoginService get() {
    return proxyProvideWalletComponent(module);
  }
}
