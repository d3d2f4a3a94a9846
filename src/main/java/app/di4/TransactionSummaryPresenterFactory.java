/*
 * Supplies a TransactionSummaryPresenter by binding a provider-supplied
 * TransactionSummaryPresenterImpl through FeatureModule.bindTransactionSummary. The module and
 * provider are fixed at construction and the factory keeps no presenter between calls.
 */
package app.di4;

import com.elbelia.fjb.features.transaction.summary.TransactionSummaryPresenter;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link TransactionSummaryPresenter} with the implementation
 * of {@link TransactionSummaryPresenterImpl}, bound through {@link FeatureModule}.
 */

public final class TransactionSummaryPresenterFactory implements Provider<TransactionSummaryPresenter> {

    private final FeatureModule module;
    private final Provider<TransactionSummaryPresenterImpl> provider;

    public TransactionSummaryPresenterFactory(FeatureModule module, Provider<TransactionSummaryPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public TransactionSummaryPresenter get() {
        // Called anew each time, so repeated get() calls see whatever the provider produces at
        // that moment.
        return provideInstance(module, provider.get());
    }

    public static TransactionSummaryPresenter provideInstance(FeatureModule module, TransactionSummaryPresenterImpl presenter) {
        // checkNotNull makes this method throw NullPointerException rather than ever returning
        // null.
        return checkNotNull(module.bindTransactionSummary(presenter));
    }

    public static TransactionSummaryPresenterFactory create(FeatureModule module, Provider<TransactionSummaryPresenterImpl> provider) {
        return new TransactionSummaryPresenterFactory(module, provider);
    }

}
