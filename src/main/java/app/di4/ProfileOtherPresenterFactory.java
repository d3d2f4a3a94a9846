/*
 * Supplies an OtherProfilePresenter: each get() fetches an OtherProfilePresenterImpl from the
 * injected provider and returns FeatureModule.bindOtherProfile's result, which checkNotNull turns
 * into a NullPointerException if null.
 */
package app.di4;

import com.elbelia.fjb.features.profile.other.OtherProfilePresenter;
import com.elbelia.fjb.features.profile.other.OtherProfilePresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link OtherProfilePresenter} with the implementation
 * of {@link OtherProfilePresenterImpl}, bound through {@link FeatureModule}.
 */

public final class ProfileOtherPresenterFactory implements Provider<OtherProfilePresenter> {

    private final FeatureModule module;
    private final Provider<OtherProfilePresenterImpl> provider;

    public ProfileOtherPresenterFactory(FeatureModule module, Provider<OtherProfilePresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public OtherProfilePresenter get() {
        // Both steps run on every call, so the factory holds no presenter of its own and instance
        // sharing follows the provider.
        return provideInstance(module, provider.get());
    }

    public static OtherProfilePresenter provideInstance(FeatureModule module, OtherProfilePresenterImpl presenter) {
        return checkNotNull(module.bindOtherProfile(presenter));
    }

    public static ProfileOtherPresenterFactory create(FeatureModule module, Provider<OtherProfilePresenterImpl> provider) {
        // Same effect as the public constructor.
        return new ProfileOtherPresenterFactory(module, provider);
    }

}
