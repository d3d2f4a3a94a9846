/*
 * Supplies api.CacheGateway by passing a DiskCacheGateway to
 * RepositoryModule.provideDiskCacheGateway; CatalogDataSourceFactory yields the same type from a
 * ChannelRepositoryImpl through provideCloudCacheGateway.
 */
package app.di2;

import api.CacheGateway;
import app.cache.disk.DiskCacheGateway;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishlistDataSourceFactory implements Provider<CacheGateway> {
    private final RepositoryModule module;
    private final Provider<DiskCacheGateway> provider;

    public WishlistDataSourceFactory(RepositoryModule module, Provider<DiskCacheGateway> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static WishlistDataSourceFactory create(RepositoryModule module, Provider<DiskCacheGateway> provider) {
        return new WishlistDataSourceFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module returns null.
     */
    public static CacheGateway provideWishlistDataSource(RepositoryModule module, DiskCacheGateway diskCacheGateway) {
        return Preconditions.checkNotNull(module.provideDiskCacheGateway(diskCacheGateway));
    }

    @Override // javax.inject.Provider
    public CacheGateway get() {
        // The disk gateway is requested on every call and the module is asked again; this factory
        // keeps no result.
        return provideWishlistDataSource(this.module, this.provider.get());
    }
}
