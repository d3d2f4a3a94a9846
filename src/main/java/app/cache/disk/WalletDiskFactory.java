/*
 * Supplies WalletDisk instances. Each get() call takes one Gson and one cache access from the
 * injected providers and builds a new WalletDisk through newInstance. create is a static way to
 * build the factory from the two providers.
 */
package app.cache.disk;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.data.reference.CacheDatabaseAccess;

public final class WalletDiskFactory implements Provider {
    private final Provider<Gson> gsonProvider;

    private final Provider<CacheDatabaseAccess> cacheProvider;

    public WalletDiskFactory(Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> cacheProvider) {
        this.gsonProvider = gsonProvider;
        this.cacheProvider = cacheProvider;
    }

    public static WalletDiskFactory create(Provider<Gson> gsonProvider, Provider<CacheDatabaseAccess> cacheProvider) {
        return new WalletDiskFactory(gsonProvider, cacheProvider);
    }

    public static WalletDisk newInstance(Gson gson, CacheDatabaseAccess cache) {
        return new WalletDisk(gson, cache);
    }

    @Override
    public WalletDisk get() {
        return newInstance(gsonProvider.get(), cacheProvider.get());
    }
}
