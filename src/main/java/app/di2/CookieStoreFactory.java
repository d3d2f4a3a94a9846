/*
 * Supplies the CookieInterceptor by fetching a SessionStore and calling
 * AppModule.provideCookieStore, which returns the module's single shared interceptor and adds the
 * stored user id pair when one exists.
 */
package app.di2;

import app.network.headers.CookieInterceptor;
import app.prefs.SessionStore;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CookieStoreFactory implements Provider<CookieInterceptor> {
    private final AppModule module;
    private final Provider<SessionStore> provider;

    public CookieStoreFactory(AppModule appModule, Provider<SessionStore> provider) {
        this.module = appModule;
        this.provider = provider;
    }

    public static CookieStoreFactory create(AppModule appModule, Provider<SessionStore> provider) {
        return new CookieStoreFactory(appModule, provider);
    }

    public static CookieInterceptor provideCookieStore(AppModule appModule, SessionStore sessionStore) {
        return Preconditions.checkNotNull(appModule.provideCookieStore(sessionStore));
    }

    @Override
    public CookieInterceptor get() {
        // Each get() reaches provideCookieStore again, so the user id pair is added again on every
        // call while an id is stored.
        return provideCookieStore(this.module, this.provider.get());
    }
}
