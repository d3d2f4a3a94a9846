/*
 * Supplies a ListingPresenter: get() takes a ListingPresenterImpl from the injected provider and
 * binds it through FeatureModule.bindListing, with checkNotNull rejecting a null result.
 */
package app.di4;

import javax.inject.Provider;

import app.listing.presenter.ListingPresenter;
import app.listing.presenter.ListingPresenterImpl;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link ListingPresenter} with the implementation {@link ListingPresenterImpl},
 * bound through {@link FeatureModule}.
 */
public final class SessionServiceFactory implements Provider<ListingPresenter> {

    private final FeatureModule module;
    private final Provider<ListingPresenterImpl> provider;

    public SessionServiceFactory(FeatureModule module, Provider<ListingPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ListingPresenter get() {
        // The presenter is requested from the provider at call time, so each get() may yield a new
        // instance unless that provider reuses one.
        return provideInstance(module, provider.get());
    }

    public static ListingPresenter provideInstance(FeatureModule module, ListingPresenterImpl presenter) {
        return checkNotNull(module.bindListing(presenter));
    }

    public static SessionServiceFactory create(FeatureModule module, Provider<ListingPresenterImpl> provider) {
        return new SessionServiceFactory(module, provider);
    }
}
