/*
 * Resolves ConfirmPaymentPresenter to the ConfirmPaymentPresenterImpl obtained from the injected
 * provider. It routes that object through FeatureModule.bindConfirmPayment, which returns its
 * argument unchanged, so both types share one object per request.
 */
package app.di4;

import javax.inject.Provider;

public final class ConfirmPaymentFactory implements Provider<com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenter> {
  private final FeatureModule module;

  /**
   * Kept as a Provider and read inside get, so each request asks the underlying binding again
   * instead of reusing one captured instance.
   */
  private final Provider<com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenterImpl> presenterProvider;

  public ConfirmPaymentFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ConfirmPaymentFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenterImpl> presenterProvider) {
    return new ConfirmPaymentFactory(module, presenterProvider);
  }

  /**
   * Takes the module explicitly, so a caller that already holds a module and an implementation can
   * apply the binding without building a factory.
   */
  public static com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenter proxyBindConfirmPayment(
      FeatureModule instance,
      com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenterImpl presenterImpl) {
    // The module's return value passes through dagger.internal.Preconditions.checkNotNullFromProvides before it reaches the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindConfirmPayment(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenter get() {
    // The implementation is fetched before the module method runs; if presenterProvider.get
    // throws, bindConfirmPayment is never called.
    return proxyBindConfirmPayment(module, presenterProvider.get());
  }
}
