/*
 * Supplies WalletSummaryPresenter by fetching a WalletSummaryPresenterImpl from its provider and
 * routing it through FeatureModule.bindWalletSummary, so callers receive that same implementation
 * object under the interface type.
 */
package app.di4;

import javax.inject.Provider;

public final class WalletSummaryFactory implements Provider<com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenter> {
  private final FeatureModule module;

  /**
   * Resolved lazily inside get, so constructing the factory creates no presenter.
   */
  private final Provider<com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenterImpl> presenterProvider;

  public WalletSummaryFactory(FeatureModule module,
      Provider<com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static counterpart to the constructor; it performs no argument checks, so a null module or
   * provider fails only on the first get.
   */
  public static WalletSummaryFactory create(FeatureModule module,
      Provider<com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenterImpl> presenterProvider) {
    return new WalletSummaryFactory(module, presenterProvider);
  }

  /**
   * Static entry point that skips the Provider and takes an already-built implementation. Its
   * result still goes through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenter proxyBindWalletSummary(
      FeatureModule instance,
      com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenterImpl presenterImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindWalletSummary(presenterImpl));
  }

  @Override
  public com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenter get() {
    // The implementation is fetched before the binding runs; if the provider throws,
    // bindWalletSummary is never called.
    return proxyBindWalletSummary(module, presenterProvider.get());
  }
}
