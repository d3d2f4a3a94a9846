/*
 * Supplies a CreateNegoPresenter: get() fetches a CreateNegoPresenterImpl from the injected
 * provider, then FeatureModule.bindNegoCreate maps it to the interface and checkNotNull throws
 * NullPointerException if that yields null.
 */
package app.di4;

import com.elbelia.fjb.features.nego.create.CreateNegoPresenter;
import com.elbelia.fjb.features.nego.create.CreateNegoPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link CreateNegoPresenter} with the implementation
 * of {@link CreateNegoPresenterImpl}, bound through {@link FeatureModule}.
 */

public final class NegoCreatePresenterFactory implements Provider<CreateNegoPresenter> {

    private final FeatureModule module;
    private final Provider<CreateNegoPresenterImpl> provider;

    public NegoCreatePresenterFactory(FeatureModule module, Provider<CreateNegoPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CreateNegoPresenter get() {
        // The provider is asked again on each call rather than once at construction, so sharing of
        // instances is up to that provider.
        return provideInstance(module, provider.get());
    }

    public static CreateNegoPresenter provideInstance(FeatureModule module, CreateNegoPresenterImpl presenter) {
        return checkNotNull(module.bindNegoCreate(presenter));
    }

    public static NegoCreatePresenterFactory create(FeatureModule module, Provider<CreateNegoPresenterImpl> provider) {
        return new NegoCreatePresenterFactory(module, provider);
    }
}
