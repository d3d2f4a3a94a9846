/*
 * Supplies UserDisk instances. On each call, get() takes one settings store, one Gson and one
 * cache access from the injected providers and passes them to newInstance, which wraps the
 * constructor. create is a static way to build the factory itself from the three providers.
 */
package app.cache.disk;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.data.reference.CacheDatabaseAccess;
import app.prefs.UserSettingsStore;

public final class UserDiskFactory implements Provider {
    private final Provider<UserSettingsStore> sessionStoreProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<CacheDatabaseAccess> cacheProvider;

    public UserDiskFactory(Provider<UserSettingsStore> sessionStoreProvider, Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> cacheProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.gsonProvider = gsonProvider;
        this.cacheProvider = cacheProvider;
    }

    public static UserDiskFactory create(Provider<UserSettingsStore> sessionStoreProvider, Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> cacheProvider) {
        return new UserDiskFactory(sessionStoreProvider, gsonProvider, cacheProvider);
    }

    public static UserDisk newInstance(UserSettingsStore sessionStore, Gson gson, CacheDatabaseAccess cache) {
        return new UserDisk(sessionStore, gson, cache);
    }

    @Override
    public UserDisk get() {
        // Each call builds a new UserDisk, and the factory keeps no instance between calls.
        return newInstance(sessionStoreProvider.get(), gsonProvider.get(), cacheProvider.get());
    }
}
