/*
 * Defines two size-capped cache locations under the app's cache directory and opens a DiskCache
 * over one of them.
 */
package app.di2;

import android.content.Context;

import app.cache3.DiskCache;
import app.image.network.CacheConfig;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Where the two on-device caches live: the HTTP response cache of the API client ("network") and
 * the DiskCache that keeps API data between launches. Both sit under the app's cache directory, so
 * the system may reclaim them.
 */
public class CacheModule {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; the L suffix makes the product long arithmetic, and the
     * disk limit below works out to 20,971,520 bytes.
     */
    private static final long NETWORK_CACHE_SIZE = 10L * 1024 * 1024;
    private static final long DISK_CACHE_SIZE = 20L * 1024 * 1024;

    @Named("network")
    @Singleton
    CacheConfig createCacheConfig(Context context) {
        return new CacheConfig(new File(context.getCacheDir(), "network"), NETWORK_CACHE_SIZE);
    }

    @Singleton
    CacheConfig provideCacheConfig(Context context) {
        return new CacheConfig(new File(context.getCacheDir(), "disk"), DISK_CACHE_SIZE);
    }

    @Singleton
    DiskCache createDiskCache(CacheConfig config) {
        return new DiskCache(config);
    }
}
