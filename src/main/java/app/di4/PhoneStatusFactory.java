/*
 * Supplies PhoneStatusPresenter by fetching a PhoneStatusPresenterImpl from its provider on each
 * get and passing it through FeatureModule.bindPhoneStatus, with the result null-checked.
 */
package app.di4;

import javax.inject.Provider;

public final class PhoneStatusFactory implements Provider<com.elbelia.fjb.features.phone.status.PhoneStatusPresenter> {
  private final FeatureModule module;

  /**
   * Read only inside get, never in the constructor, so building this factory does not yet
   * construct a PhoneStatusPresenterImpl.
   */
  private final Provider<com.elbelia.fjb.features.phone.status.PhoneStatusPresenterImpl> presenterProvider;

  public PhoneStatusFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.phone.status.PhoneStatusPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PhoneStatusFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.phone.status.PhoneStatusPresenterImpl> presenterProvider) {
    return new PhoneStatusFactory(module, presenterProvider);
  }

  public static com.elbelia.fjb.features.phone.status.PhoneStatusPresenter proxyBindPhoneStatus(
      FeatureModule instance,
      com.elbelia.fjb.features.phone.status.PhoneStatusPresenterImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindPhoneStatus(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.phone.status.PhoneStatusPresenter get() {
    // Arguments are evaluated left to right, so the provider lookup happens before the module
    // method is invoked.
    return proxyBindPhoneStatus(module, presenterProvider.get());
  }
}
