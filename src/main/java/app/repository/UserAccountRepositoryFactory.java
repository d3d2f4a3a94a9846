/*
 * Supplies UserAccountRepository instances from five providers: cloud and disk account APIs, the
 * session store, the settings store and the tracker. get() resolves every provider anew and builds
 * a separate repository each time, while create and newInstance let code wire the factory or
 * repository by hand.
 */
package app.repository;

import analytics.Tracker;

import api.UserAccountApi;

import app.prefs.SessionStore;
import app.prefs.UserSettingsStore;

import javax.inject.Provider;

public final class UserAccountRepositoryFactory implements Provider {
    private final Provider<UserAccountApi> cloudService;
    private final Provider<UserAccountApi> diskService;
    private final Provider<SessionStore> session;
    private final Provider<UserSettingsStore> cache;
    private final Provider<Tracker> tracker;

    public UserAccountRepositoryFactory(Provider<UserAccountApi> cloudService,
            Provider<UserAccountApi> diskService,
            Provider<SessionStore> session,
            Provider<UserSettingsStore> cache, Provider<Tracker> tracker) {
        this.cloudService = cloudService;
        this.diskService = diskService;
        this.session = session;
        this.cache = cache;
        this.tracker = tracker;
    }

    @Override
    public UserAccountRepository get() {
        return newInstance(cloudService.get(), diskService.get(), session.get(),
                cache.get(), tracker.get());
    }

    public static UserAccountRepositoryFactory create(
            Provider<UserAccountApi> cloudService,
            Provider<UserAccountApi> diskService,
            Provider<SessionStore> session, Provider<UserSettingsStore> cache,
            Provider<Tracker> tracker) {
        return new UserAccountRepositoryFactory(cloudService, diskService,
                session, cache, tracker);
    }

    /**
     * Works only because it sits in the same package as the package-private repository
     * constructor. Arguments are positional, and the two UserAccountApi parameters share a type,
     * so passing disk first would compile yet make the repository read and write the wrong stores.
     */
    public static UserAccountRepository newInstance(
            UserAccountApi cloudService, UserAccountApi diskService,
            SessionStore session, UserSettingsStore cache, Tracker tracker) {
        return new UserAccountRepository(cloudService, diskService, session,
                cache, tracker);
    }
}
