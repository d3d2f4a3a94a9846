/*
 * Wraps AppModule.provideOAuth in a Provider. Each get() resolves the SessionStore provider afresh
 * and passes it on, and no OAuthClient is kept between calls.
 */
package app.di2;

import app.network.OAuthClient;
import app.prefs.SessionStore;

import javax.inject.Provider;

/**
 * Supplies the OAuthClient that AppModule.provideOAuth builds from a SessionStore.
 */
public final class CoreInterceptorFactory implements Provider {
    private final AppModule module;

    private final Provider<SessionStore> provider;
    public CoreInterceptorFactory(AppModule module, Provider<SessionStore> provider) {
        this.module = module;

        this.provider = provider;
    }

    @Override
    public OAuthClient get() {
        return provideCoreInterceptor(module, provider.get());
    }

    public static CoreInterceptorFactory create(AppModule module, Provider<SessionStore> provider) {
        return new CoreInterceptorFactory(module, provider);
    }

    public static OAuthClient provideCoreInterceptor(AppModule instance, SessionStore sessionStore) {
        // A null from provideOAuth is turned into a NullPointerException here instead of reaching
        // the caller.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOAuth(sessionStore));
    }

}
