/*
 * Supplies a ComplaintRespondPresenter by binding a provider-supplied
 * ComplaintRespondPresenterImpl through FeatureModule.bindComplaintRespond, with checkNotNull
 * guarding against a null binding.
 */
package app.di4;

import com.elbelia.fjb.features.complaint.respond.ComplaintRespondPresenter;
import com.elbelia.fjb.features.complaint.respond.ComplaintRespondPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link ComplaintRespondPresenter} with the implementation {@link ComplaintRespondPresenterImpl},
 * bound through {@link FeatureModule}.
 */

public final class ComplaintRespondPresenterFactory implements Provider<ComplaintRespondPresenter> {

    private final FeatureModule module;
    private final Provider<ComplaintRespondPresenterImpl> provider;

    public ComplaintRespondPresenterFactory(FeatureModule module, Provider<ComplaintRespondPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ComplaintRespondPresenter get() {
        // The instance comes from provider.get() at call time, so the factory can be built before
        // any presenter exists; sharing follows whatever that provider does.
        return provideInstance(module, provider.get());
    }

    public static ComplaintRespondPresenter provideInstance(FeatureModule module, ComplaintRespondPresenterImpl presenter) {
        return checkNotNull(module.bindComplaintRespond(presenter));
    }

    public static ComplaintRespondPresenterFactory create(FeatureModule module, Provider<ComplaintRespondPresenterImpl> provider) {
        // Returns a new factory on each call; two factories built from the same module and
        // provider behave alike.
        return new ComplaintRespondPresenterFactory(module, provider);
    }

}
