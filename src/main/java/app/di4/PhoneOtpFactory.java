/*
 * Provides phoneotp.PhoneOtpPresenter by feeding the phoneotp.PhoneOtpPresenterImpl from its
 * provider through FeatureModule.bindPhoneOtp and null-checking the result.
 */
package app.di4;

import javax.inject.Provider;

public final class PhoneOtpFactory implements Provider<phoneotp.PhoneOtpPresenter> {
  private final FeatureModule module;

  private final Provider<phoneotp.PhoneOtpPresenterImpl> presenterProvider;

  public PhoneOtpFactory(FeatureModule module, Provider<phoneotp.PhoneOtpPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PhoneOtpFactory create(FeatureModule module,
      Provider<phoneotp.PhoneOtpPresenterImpl> presenterProvider) {
    return new PhoneOtpFactory(module, presenterProvider);
  }

  public static phoneotp.PhoneOtpPresenter proxyBindPhoneOtp(FeatureModule instance,
      phoneotp.PhoneOtpPresenterImpl presenterImpl) {
    // If bindPhoneOtp returns null, checkNotNullFromProvides throws NullPointerException rather
    // than returning it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindPhoneOtp(presenterImpl));
  }

  @Override
  public phoneotp.PhoneOtpPresenter get() {
    return proxyBindPhoneOtp(module, presenterProvider.get());
  }
}
