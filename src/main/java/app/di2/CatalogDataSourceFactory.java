/*
 * Supplies api.CacheGateway by passing a ChannelRepositoryImpl to
 * RepositoryModule.provideCloudCacheGateway. WishlistDataSourceFactory also yields CacheGateway,
 * but through provideDiskCacheGateway from a DiskCacheGateway.
 */
package app.di2;

import api.CacheGateway;
import app.data.repository.ChannelRepositoryImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDataSourceFactory implements Provider<CacheGateway> {
    private final RepositoryModule module;
    private final Provider<ChannelRepositoryImpl> provider;

    public CatalogDataSourceFactory(RepositoryModule module, Provider<ChannelRepositoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CatalogDataSourceFactory create(RepositoryModule module, Provider<ChannelRepositoryImpl> provider) {
        return new CatalogDataSourceFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull turns a null module result into NullPointerException.
     */
    public static CacheGateway provideCatalogDataSource(RepositoryModule module, ChannelRepositoryImpl channelRepositoryImpl) {
        return Preconditions.checkNotNull(module.provideCloudCacheGateway(channelRepositoryImpl));
    }

    @Override // javax.inject.Provider
    public CacheGateway get() {
        // Nothing is cached, so each get() fetches the repository and calls the module again.
        return provideCatalogDataSource(this.module, this.provider.get());
    }
}
