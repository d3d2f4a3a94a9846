/*
 * Supplies a NegoListPresenter by requesting a NegoListPresenterImpl from the injected provider on
 * each get() and returning the non-null result of FeatureModule.bindNegoList.
 */
package app.di4;

import com.elbelia.fjb.features.nego.list.NegoListPresenter;
import com.elbelia.fjb.features.nego.list.NegoListPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link NegoListPresenter} with the implementation
 * of {@link NegoListPresenterImpl}, bound through {@link FeatureModule}.
 */

public final class NegoListPresenterFactory implements Provider<NegoListPresenter> {

    private final FeatureModule module;
    private final Provider<NegoListPresenterImpl> provider;

    public NegoListPresenterFactory(FeatureModule module, Provider<NegoListPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public NegoListPresenter get() {
        return provideInstance(module, provider.get());
    }

    public static NegoListPresenter provideInstance(FeatureModule module, NegoListPresenterImpl presenter) {
        // checkNotNull passes the presenter through unchanged, throwing NullPointerException only
        // when bindNegoList returns null.
        return checkNotNull(module.bindNegoList(presenter));
    }

    public static NegoListPresenterFactory create(FeatureModule module, Provider<NegoListPresenterImpl> provider) {
        // create and the public constructor take the same arguments and yield equivalent
        // factories.
        return new NegoListPresenterFactory(module, provider);
    }

}
