/*
 * Supplies a TransactionListPresenter: each get() pulls a TransactionListPresenterImpl from the
 * injected provider and returns FeatureModule.bindTransactionList's result.
 */
package app.di4;

import com.elbelia.fjb.features.transaction.list.TransactionListPresenter;
import com.elbelia.fjb.features.transaction.list.TransactionListPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link TransactionListPresenter} with the implementation of {@link TransactionListPresenterImpl},
 * bound through {@link FeatureModule}.
 */

public final class TransactionListPresenterFactory implements Provider<TransactionListPresenter> {

    private final FeatureModule module;
    private final Provider<TransactionListPresenterImpl> provider;

    public TransactionListPresenterFactory(FeatureModule module, Provider<TransactionListPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public TransactionListPresenter get() {
        // The presenter is obtained here on every request rather than held by the factory, so
        // whether calls share one instance depends on the provider.
        return provideInstance(module, provider.get());
    }

    public static TransactionListPresenter provideInstance(FeatureModule featureModule, TransactionListPresenterImpl presenter) {
        // checkNotNull throws NullPointerException if the module returns null, otherwise returns
        // the presenter unchanged.
        return checkNotNull(featureModule.bindTransactionList(presenter));
    }

    public static TransactionListPresenterFactory create(FeatureModule module, Provider<TransactionListPresenterImpl> provider) {
        // Equivalent to the public constructor with the same arguments.
        return new TransactionListPresenterFactory(module, provider);
    }
}
