/*
 * Supplies a WalletHistoryPresenter: get() fetches a WalletHistoryPresenterImpl from the injected
 * provider and returns the result of FeatureModule.bindWalletHistory, which checkNotNull rejects
 * with NullPointerException if null.
 */
package app.di4;

import com.elbelia.fjb.features.wallet.history.WalletHistoryPresenter;
import com.elbelia.fjb.features.wallet.history.WalletHistoryPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link WalletHistoryPresenter} with the implementation
 * of {@link WalletHistoryPresenterImpl}, bound through {@link FeatureModule}.
 */

public final class WalletHistoryPresenterFactory implements Provider<WalletHistoryPresenter> {

    private final FeatureModule module;
    private final Provider<WalletHistoryPresenterImpl> provider;

    public WalletHistoryPresenterFactory(FeatureModule module, Provider<WalletHistoryPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public WalletHistoryPresenter get() {
        // No presenter is cached, so each call reaches the provider and instance sharing is
        // governed there.
        return provideInstance(module, provider.get());
    }

    public static WalletHistoryPresenter provideInstance(FeatureModule module, WalletHistoryPresenterImpl presenter) {
        return checkNotNull(module.bindWalletHistory(presenter));
    }

    public static WalletHistoryPresenterFactory create(FeatureModule module, Provider<WalletHistoryPresenterImpl> provider) {
        // Returns a fresh factory; neither argument is checked at this point.
        return new WalletHistoryPresenterFactory(module, provider);
    }

}
