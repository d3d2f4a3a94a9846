/*
 * Supplies a SplashPresenter through PresenterBindingModule.bindSplash, which returns the
 * SplashPresenterImpl obtained from the injected provider unchanged; checkNotNull then throws
 * NullPointerException if that instance is null.
 */
package app.di4;

import com.elbelia.fjb.features.splash.SplashPresenter;
import com.elbelia.fjb.features.splash.SplashPresenterImpl;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * This class provides an Instance of {@link SplashPresenter} with the implementation
 * of {@link SplashPresenterImpl}, bound through {@link PresenterBindingModule}.
 */

public final class SplashPresenterFactory implements Provider<SplashPresenter> {

    private final PresenterBindingModule module;
    private final Provider<SplashPresenterImpl> provider;

    public SplashPresenterFactory(PresenterBindingModule module, Provider<SplashPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public SplashPresenter get() {
        // Because the binding is a pass-through, get() returns the very object the provider
        // yields, fetched anew on each call.
        return provideInstance(module, provider.get());
    }

    public static SplashPresenter provideInstance(PresenterBindingModule module, SplashPresenterImpl presenter) {
        return checkNotNull(module.bindSplash(presenter));
    }

    public static SplashPresenterFactory create(PresenterBindingModule module, Provider<SplashPresenterImpl> provider) {
        // Builds a new factory each time; no check is made on either argument.
        return new SplashPresenterFactory(module, provider);
    }
}
