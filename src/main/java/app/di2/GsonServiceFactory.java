/*
 * Supplies the BaseDiskCache binding by passing a Gson, a UserCacheKeyBuilder and a DiskCache to
 * RepositoryModule.provideRepository. get() fetches all three from providers and routes through
 * the static provideGsonService, whose checkNotNull throws NullPointerException if the module
 * returns null.
 */
package app.di2;

import com.google.gson.Gson;

import app.cache.disk.BaseDiskCache;
import app.cache3.DiskCache;
import app.cache3.UserCacheKeyBuilder;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GsonServiceFactory implements Provider<BaseDiskCache> {
    private final RepositoryModule module;
    private final Provider<Gson> gsonProvider;
    private final Provider<UserCacheKeyBuilder> keyBuilderProvider;
    private final Provider<DiskCache> diskCacheProvider;

    public GsonServiceFactory(RepositoryModule repositoryModule, Provider<Gson> gsonProvider, Provider<UserCacheKeyBuilder> keyBuilderProvider, Provider<DiskCache> diskCacheProvider) {
        this.module = repositoryModule;
        this.gsonProvider = gsonProvider;
        this.keyBuilderProvider = keyBuilderProvider;
        this.diskCacheProvider = diskCacheProvider;
    }

    public static GsonServiceFactory create(RepositoryModule repositoryModule, Provider<Gson> gsonProvider, Provider<UserCacheKeyBuilder> keyBuilderProvider, Provider<DiskCache> diskCacheProvider) {
        return new GsonServiceFactory(repositoryModule, gsonProvider, keyBuilderProvider, diskCacheProvider);
    }

    public static BaseDiskCache provideGsonService(RepositoryModule repositoryModule, Gson gson, UserCacheKeyBuilder userCacheKeyBuilder, DiskCache diskCache) {
        // Arguments keep the module's order: Gson, key builder, then disk cache.
        return Preconditions.checkNotNull(repositoryModule.provideRepository(gson, userCacheKeyBuilder, diskCache));
    }

    @Override
    public BaseDiskCache get() {
        // All three providers are asked again on each call. This class caches no BaseDiskCache, so
        // any reuse depends on the providers and the module.
        return provideGsonService(this.module, this.gsonProvider.get(), this.keyBuilderProvider.get(), this.diskCacheProvider.get());
    }
}
