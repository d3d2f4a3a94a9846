/*
 * Wraps AppModule2.provideAuthRepository, which builds a DbCacheStore from the session store,
 * behind a Provider of CacheDatabaseAccess. Each get() resolves the SessionStore and calls the
 * module again.
 */
package app.di2;

import app.data.reference.CacheDatabaseAccess;
import app.prefs.SessionStore;

import javax.inject.Provider;

public final class CoreStoreFactory implements Provider {
    private final AppModule2 module;

    private final Provider<SessionStore> provider;

    public CoreStoreFactory(AppModule2 module, Provider<SessionStore> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CacheDatabaseAccess get() {
        return provideCoreStore(module, provider.get());
    }

    public static CoreStoreFactory create(AppModule2 module, Provider<SessionStore> provider) {
        return new CoreStoreFactory(module, provider);
    }

    public static CacheDatabaseAccess provideCoreStore(AppModule2 instance, SessionStore sessionStore) {
        // Because provideAuthRepository constructs a new DbCacheStore on every call, repeated
        // direct calls yield distinct stores. A null result would throw NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(sessionStore));
    }

}
