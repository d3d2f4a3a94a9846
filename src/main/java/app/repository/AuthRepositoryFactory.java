/*
 * Builds AuthRepository instances from eight providers, one per constructor argument, for use
 * where a Provider is expected. get resolves every provider again on each call and passes the
 * results in the constructor's order: auth API, session, user settings, OAuth client, cache
 * database, reference data, disk cache and cookie interceptor. create and newInstance are static
 * entry points; the first wraps the providers in a factory, and the second builds a repository
 * directly from ready values.
 */
package app.repository;

import api.AuthApi;
import app.network.OAuthClient;
import app.cache3.DiskCache;
import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;
import app.network.headers.CookieInterceptor;
import app.prefs.SessionStore;
import app.prefs.UserSettingsStore;

import javax.inject.Provider;

public final class AuthRepositoryFactory implements Provider
{
    private final Provider<AuthApi> cloudAuthSource;
    private final Provider<SessionStore> sessionSource;
    /**
     * Supplies the UserSettingsStore that AuthRepository keeps as localCache.
     */
    private final Provider<UserSettingsStore> cacheSource;
    private final Provider<OAuthClient> tokenStoreSource;
    /**
     * Supplies the CacheDatabaseAccess held as loginStore; the next two feed the notificationStore
     * and cartStore fields.
     */
    private final Provider<CacheDatabaseAccess> loginStoreSource;
    private final Provider<ReferenceDataSource> notificationStoreSource;
    private final Provider<DiskCache> cartStoreSource;
    private final Provider<CookieInterceptor> pushRegistrarSource;

    public AuthRepositoryFactory(Provider<AuthApi> cloudAuthSource, Provider<SessionStore> sessionSource, Provider<UserSettingsStore> provider2, Provider<OAuthClient> provider3, Provider<CacheDatabaseAccess> provider4,
            Provider<ReferenceDataSource> provider5, Provider<DiskCache> provider6, Provider<CookieInterceptor> pushRegistrarSource)
    {
        this.cloudAuthSource = cloudAuthSource;
        this.sessionSource = sessionSource;
        cacheSource = provider2;
        tokenStoreSource = provider3;
        loginStoreSource = provider4;
        notificationStoreSource = provider5;
        cartStoreSource = provider6;
        this.pushRegistrarSource = pushRegistrarSource;
    }

    public static AuthRepositoryFactory create(Provider<AuthApi> cloudAuthSource, Provider<SessionStore> sessionSource, Provider<UserSettingsStore> provider2, Provider<OAuthClient> provider3,
            Provider<CacheDatabaseAccess> provider4, Provider<ReferenceDataSource> provider5, Provider<DiskCache> provider6, Provider<CookieInterceptor> pushRegistrarSource)
    {
        return new AuthRepositoryFactory(cloudAuthSource, sessionSource, provider2, provider3, provider4, provider5, provider6, pushRegistrarSource);
    }

    public static AuthRepository newInstance(AuthApi authApi, SessionStore session, UserSettingsStore userSettingsStore, OAuthClient tokenStore3, CacheDatabaseAccess cacheDatabaseAccess,
            ReferenceDataSource referenceDataSource, DiskCache diskCache, CookieInterceptor pushRegistrar)
    {
        // Can call the AuthRepository constructor, which has no access modifier, because both
        // classes are in the same package.
        return new AuthRepository(authApi, session, userSettingsStore, tokenStore3, cacheDatabaseAccess, referenceDataSource, diskCache, pushRegistrar);
    }

    @Override
    public AuthRepository get()
    {
        // Each provider is asked for a value every time get is called, so the repository receives
        // whatever those providers return at that moment.
        return newInstance(cloudAuthSource.get(), sessionSource.get(), cacheSource.get(), tokenStoreSource.get(), loginStoreSource.get(), notificationStoreSource.get(), 
                cartStoreSource.get(), pushRegistrarSource.get());
    }
}
