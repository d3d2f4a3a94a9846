/*
 * Supplies CheckoutComponent by delegating to FeatureModule.provideCheckoutComponent, which builds
 * a new CheckoutComponentImpl on each call, so each get returns a fresh component.
 */
package app.di4;

import javax.inject.Provider;

public final class CheckoutComponentFactory implements Provider<checkout.CheckoutComponent> {
  private final FeatureModule module;

  public CheckoutComponentFactory(FeatureModule module) {
    this.module = module;
  }

  public static CheckoutComponentFactory create(FeatureModule module) {
    return new CheckoutComponentFactory(module);
  }

  public static checkout.CheckoutComponent proxyProvideCheckoutComponent(FeatureModule instance) {
    // NullPointerException is raised here if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCheckoutComponent());
  }

  @Override
  public checkout.CheckoutComponent get() {
    return proxyProvideCheckoutComponent(module);
  }
}
