/*
 * Supplies a WalletRedeemPresenter by obtaining a WalletRedeemPresenterImpl from the injected
 * provider on each get() and passing it through FeatureModule.bindWalletRedeem.
 */
package app.di4;

import com.elbelia.fjb.features.wallet.redeem.WalletRedeemPresenter;
import com.elbelia.fjb.features.wallet.redeem.WalletRedeemPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link WalletRedeemPresenter} with the implementation
 * of {@link WalletRedeemPresenterImpl}, bound through {@link FeatureModule}.
 */

public final class WalletRedeemPresenterFactory implements Provider<WalletRedeemPresenter> {

    private final FeatureModule module;
    private final Provider<WalletRedeemPresenterImpl> provider;

    public WalletRedeemPresenterFactory(FeatureModule module, Provider<WalletRedeemPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public WalletRedeemPresenter get() {
        // Fetching at call time means the presenter is built only when requested, with any reuse
        // left to the provider.
        return provideInstance(module, provider.get());
    }

    public static WalletRedeemPresenter provideInstance(FeatureModule module, WalletRedeemPresenterImpl presenter) {
        // checkNotNull returns the binding unchanged but throws NullPointerException if it is
        // null.
        return checkNotNull(module.bindWalletRedeem(presenter));
    }

    public static WalletRedeemPresenterFactory create(FeatureModule module, Provider<WalletRedeemPresenterImpl> provider) {
        return new WalletRedeemPresenterFactory(module, provider);
    }
}
