/*
 * Builds ThreadDiskCache instances from four injected providers: a Gson, a ThreadCacheKeys, a
 * DiskCache and a ReferenceDataSource. get() takes one value from each provider and hands them to
 * newInstance, which can also be called directly when the dependencies are already at hand. create
 * is a static shorthand for the constructor.
 */
package app.cache.disk;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.cache3.DiskCache;
import app.cache3.ThreadCacheKeys;
import app.data.reference.ReferenceDataSource;

public final class DiskSourceFactory implements Provider {
    private final Provider<Gson> gsonProvider;

    private final Provider<ThreadCacheKeys> optionProvider;

    private final Provider<DiskCache> storeProvider;

    private final Provider<ReferenceDataSource> cacheProvider;

    public DiskSourceFactory(Provider<Gson> gsonProvider, Provider<ThreadCacheKeys> optionProvider, Provider<DiskCache> storeProvider, Provider<ReferenceDataSource> cacheProvider) {
        this.gsonProvider = gsonProvider;
        this.optionProvider = optionProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
    }

    public static DiskSourceFactory create(Provider<Gson> gsonProvider, Provider<ThreadCacheKeys> optionProvider, Provider<DiskCache> storeProvider, Provider<ReferenceDataSource> cacheProvider) {
        return new DiskSourceFactory(gsonProvider, optionProvider, storeProvider, cacheProvider);
    }

    public static ThreadDiskCache newInstance(Gson gson, ThreadCacheKeys option, DiskCache store, ReferenceDataSource cache) {
        return new ThreadDiskCache(gson, option, store, cache);
    }

    @Override
    public ThreadDiskCache get() {
        // Each call builds a new ThreadDiskCache. Whether the four dependencies are shared between
        // calls depends only on what the providers return.
        return newInstance(gsonProvider.get(), optionProvider.get(), storeProvider.get(), cacheProvider.get());
    }
}
