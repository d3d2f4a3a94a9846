/*
 * Supplies a ComplaintListPresenter: each get() requests a ComplaintListPresenterImpl from the
 * injected provider and returns whatever FeatureModule.bindComplaintList makes of it.
 */
package app.di4;

import com.elbelia.fjb.features.complaint.list.ComplaintListPresenter;
import com.elbelia.fjb.features.complaint.list.ComplaintListPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link ComplaintListPresenter} with the implementation {@link ComplaintListPresenterImpl},
 * bound through {@link FeatureModule}.
 */

public final class ComplaintListPresenterFactory implements Provider<ComplaintListPresenter> {

    private final FeatureModule module;
    private final Provider<ComplaintListPresenterImpl> provider;

    public ComplaintListPresenterFactory(FeatureModule module, Provider<ComplaintListPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ComplaintListPresenter get() {
        // No caching happens at this level; every call reaches the provider, so repeated get()
        // calls return distinct presenters unless that provider itself reuses one.
        return provideInstance(module, provider.get());
    }

    public static ComplaintListPresenter provideInstance(FeatureModule module, ComplaintListPresenterImpl presenter) {
        // A null from the module makes checkNotNull throw NullPointerException instead of
        // returning.
        return checkNotNull(module.bindComplaintList(presenter));
    }

    public static ComplaintListPresenterFactory create(FeatureModule module, Provider<ComplaintListPresenterImpl> provider) {
        return new ComplaintListPresenterFactory(module, provider);
    }
}
