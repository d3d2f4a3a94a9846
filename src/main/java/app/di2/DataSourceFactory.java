/*
 * Each get() asks its provider for an FjbCheckoutItemsRepository and passes it, with the stored
 * RepositoryModule, to provideDataSource. That method returns the module's
 * provideCloudWatchlistApi result once it has been checked for null.
 */
package app.di2;

import api.WatchlistApi;
import app.data.repository.FjbCheckoutItemsRepository;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Provides the WatchlistApi that RepositoryModule.provideCloudWatchlistApi builds from an
 * FjbCheckoutItemsRepository. Nothing is cached between calls.
 */
public final class DataSourceFactory implements Provider {
    private final RepositoryModule module;
    /**
     * Queried once per get(), so a new repository is used whenever the provider hands one out.
     */
    private final Provider<FjbCheckoutItemsRepository> provider;

    public DataSourceFactory(RepositoryModule module, Provider<FjbCheckoutItemsRepository> secondProvider) {
        this.module = module;
        this.provider = secondProvider;
    }

    public static DataSourceFactory create(
        RepositoryModule dataSourceModule, Provider<FjbCheckoutItemsRepository> provider
    ) {
        return new DataSourceFactory(dataSourceModule, provider);
    }

    public static WatchlistApi provideDataSource(
        RepositoryModule dataSourceModule, FjbCheckoutItemsRepository fjbCheckoutItemsRepository
    ) {
        // Throws a NullPointerException if provideCloudWatchlistApi returns null, so get() never
        // yields null.
        return Preconditions.checkNotNullFromProvides(
            dataSourceModule.provideCloudWatchlistApi(fjbCheckoutItemsRepository)
        );
    }

    @Override
    public WatchlistApi get() {
        return provideDataSource(this.module, this.provider.get());
    }
}
