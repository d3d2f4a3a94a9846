/*
 * Supplies an AddressFormPresenter on demand by taking an AddressFormPresenterImpl from the
 * injected provider and passing it through FeatureModule.bindAddressForm, so the interface
 * resolves to that same implementation object.
 */
package app.di4;

import javax.inject.Provider;

public final class AddressFormFactory implements Provider<com.elbelia.fjb.features.address.form.AddressFormPresenter> {
  private final FeatureModule module;

  /**
   * Read inside get on every call, not at construction, so building the factory does not yet build
   * the implementation.
   */
  private final Provider<com.elbelia.fjb.features.address.form.AddressFormPresenterImpl> presenterProvider;

  public AddressFormFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.address.form.AddressFormPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static AddressFormFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.address.form.AddressFormPresenterImpl> presenterProvider) {
    return new AddressFormFactory(module, presenterProvider);
  }

  public static com.elbelia.fjb.features.address.form.AddressFormPresenter proxyBindAddressForm(
      FeatureModule instance,
      com.elbelia.fjb.features.address.form.AddressFormPresenterImpl presenterImpl) {
    // If bindAddressForm returns null, checkNotNullFromProvides throws NullPointerException
    // instead of letting null reach an injection site.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindAddressForm(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.address.form.AddressFormPresenter get() {
    return proxyBindAddressForm(module, presenterProvider.get());
  }
}
