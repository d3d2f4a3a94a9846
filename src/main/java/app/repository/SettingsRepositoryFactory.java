/*
 * Supplies MasterDataRepository instances from seven injected providers: two MasterDataApi
 * services, three preference stores and two reference-data sources. get() resolves every provider
 * at call time and hands the results to newInstance, so each call yields a separate repository
 * built from whatever the providers return then. create and newInstance serve code that wires the
 * factory or the repository by hand.
 */
package app.repository;

import api.MasterDataApi;

import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;
import app.prefs.SessionStore;
import app.prefs.UserAgentStore;
import app.prefs.UserSettingsStore;

import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Provider {
    private final Provider<MasterDataApi> accountService;
    private final Provider<MasterDataApi> diskAccountService;
    private final Provider<SessionStore> session;
    private final Provider<UserSettingsStore> cache;
    private final Provider<UserAgentStore> preferences;
    private final Provider<CacheDatabaseAccess> authService;
    private final Provider<ReferenceDataSource> deviceService;

    public SettingsRepositoryFactory(Provider<MasterDataApi> accountService,
            Provider<MasterDataApi> diskAccountService,
            Provider<SessionStore> session, Provider<UserSettingsStore> cache, Provider<UserAgentStore> preferences, Provider<CacheDatabaseAccess> authService, Provider<ReferenceDataSource> deviceService) {
        this.accountService = accountService;
        this.diskAccountService = diskAccountService;
        this.session = session;
        this.cache = cache;
        this.preferences = preferences;
        this.authService = authService;
        this.deviceService = deviceService;
    }

    @Override
    public MasterDataRepository get() {
        // Providers are resolved in the same order as the parameters of newInstance, one get()
        // each, so a provider that builds a new object per call gives the returned repository its
        // own instance.
        return newInstance(accountService.get(), diskAccountService.get(),
                session.get(), cache.get(), preferences.get(), authService.get(), deviceService.get());
    }

    public static SettingsRepositoryFactory create(
            Provider<MasterDataApi> accountService,
            Provider<MasterDataApi> diskAccountService,
            Provider<SessionStore> session, Provider<UserSettingsStore> cache, Provider<UserAgentStore> preferences, Provider<CacheDatabaseAccess> authService, Provider<ReferenceDataSource> deviceService) {
        return new SettingsRepositoryFactory(accountService, diskAccountService,
                session, cache, preferences, authService, deviceService);
    }

    /**
     * Arguments pass positionally to the MasterDataRepository constructor; both MasterDataApi
     * parameters share one type, so exchanging accountService and diskAccountService still
     * compiles but swaps their roles.
     */
    public static MasterDataRepository newInstance(
            MasterDataApi accountService, MasterDataApi diskAccountService,
            SessionStore session, UserSettingsStore cache, UserAgentStore preferences, CacheDatabaseAccess authService, ReferenceDataSource deviceService) {
        return new MasterDataRepository(accountService, diskAccountService,
                session, cache, preferences, authService, deviceService);
    }
}
