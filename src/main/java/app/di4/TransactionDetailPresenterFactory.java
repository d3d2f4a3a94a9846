/*
 * Supplies a TransactionDetailPresenter by fetching a TransactionDetailPresenterImpl from the
 * injected provider and binding it through FeatureModule.bindTransactionDetail. The static
 * provideInstance performs that binding on its own for callers that already hold both module and
 * presenter.
 */
package app.di4;

import com.elbelia.fjb.features.transaction.detail.TransactionDetailPresenter;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link TransactionDetailPresenter} with the implementation of {@link TransactionDetailPresenterImpl},
 * bound through {@link FeatureModule}.
 */

public final class TransactionDetailPresenterFactory implements Provider<TransactionDetailPresenter> {

    private final FeatureModule module;
    private final Provider<TransactionDetailPresenterImpl> provider;

    public TransactionDetailPresenterFactory(FeatureModule module, Provider<TransactionDetailPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public TransactionDetailPresenter get() {
        // Instance fields are passed to the static helper, so get() and direct provideInstance
        // calls share one binding path.
        return provideInstance(module, provider.get());
    }

    public static TransactionDetailPresenter provideInstance(FeatureModule featureModule, TransactionDetailPresenterImpl presenter) {
        // A null binding makes checkNotNull throw NullPointerException.
        return checkNotNull(featureModule.bindTransactionDetail(presenter));
    }

    public static TransactionDetailPresenterFactory create(FeatureModule module, Provider<TransactionDetailPresenterImpl> provider) {
        return new TransactionDetailPresenterFactory(module, provider);
    }
}
