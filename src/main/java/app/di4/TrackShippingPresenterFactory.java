/*
 * Supplies a TrackShippingPresenter: get() asks the injected provider for a
 * TrackShippingPresenterImpl and returns it as bound by FeatureModule.bindTrackShipping.
 */
package app.di4;

import com.elbelia.fjb.features.trackshipping.TrackShippingPresenter;
import com.elbelia.fjb.features.trackshipping.TrackShippingPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link TrackShippingPresenter} with the implementation
 * of {@link TrackShippingPresenterImpl}, bound through {@link FeatureModule}.
 */

public final class TrackShippingPresenterFactory implements Provider<TrackShippingPresenter> {

    private final FeatureModule module;
    private final Provider<TrackShippingPresenterImpl> provider;

    public TrackShippingPresenterFactory(FeatureModule module, Provider<TrackShippingPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public TrackShippingPresenter get() {
        // Nothing is stored between calls, so every get() reaches the provider and any reuse of
        // presenters is that provider's doing.
        return provideInstance(module, provider.get());
    }

    public static TrackShippingPresenter provideInstance(FeatureModule module, TrackShippingPresenterImpl presenter) {
        // checkNotNull returns the binding as is, throwing NullPointerException if it is null, so
        // callers never receive null.
        return checkNotNull(module.bindTrackShipping(presenter));
    }

    public static TrackShippingPresenterFactory create(FeatureModule module, Provider<TrackShippingPresenterImpl> provider) {
        return new TrackShippingPresenterFactory(module, provider);
    }

}
