/*
 * Supplies api.SearchHistoryApi by passing a RemoteMarketRepository to
 * RepositoryModule.provideDiskSearchHistoryApi. SearchDataSourceFactory produces the same type
 * through provideCloudSearchHistoryApi from a ContentRepository.
 */
package app.di2;

import api.SearchHistoryApi;
import app.cache.disk.RemoteMarketRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryDataSourceFactory implements Provider<SearchHistoryApi> {
    private final RepositoryModule module;
    private final Provider<RemoteMarketRepository> provider;

    /**
     * Holds references only; neither argument is checked or used until get().
     */
    public HistoryDataSourceFactory(RepositoryModule module, Provider<RemoteMarketRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static HistoryDataSourceFactory create(RepositoryModule module, Provider<RemoteMarketRepository> provider) {
        return new HistoryDataSourceFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module returns null.
     */
    public static SearchHistoryApi provideHistoryDataSource(RepositoryModule module, RemoteMarketRepository remoteMarketRepository) {
        return Preconditions.checkNotNull(module.provideDiskSearchHistoryApi(remoteMarketRepository));
    }

    @Override // javax.inject.Provider
    public SearchHistoryApi get() {
        // The repository is requested on every call; this factory keeps no SearchHistoryApi.
        return provideHistoryDataSource(this.module, this.provider.get());
    }
}
