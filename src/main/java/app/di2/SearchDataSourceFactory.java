/*
 * Supplies api.SearchHistoryApi by passing a ContentRepository to
 * RepositoryModule.provideCloudSearchHistoryApi; HistoryDataSourceFactory builds the same type
 * from a RemoteMarketRepository through provideDiskSearchHistoryApi.
 */
package app.di2;

import api.SearchHistoryApi;
import app.data.repository.ContentRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchDataSourceFactory implements Provider<SearchHistoryApi> {
    private final RepositoryModule module;
    private final Provider<ContentRepository> provider;

    public SearchDataSourceFactory(RepositoryModule module, Provider<ContentRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SearchDataSourceFactory create(RepositoryModule module, Provider<ContentRepository> provider) {
        return new SearchDataSourceFactory(module, provider);
    }

    /**
     * Throws NullPointerException via Preconditions.checkNotNull when the module returns null.
     */
    public static SearchHistoryApi provideSearchDataSource(RepositoryModule module, ContentRepository contentRepository) {
        return Preconditions.checkNotNull(module.provideCloudSearchHistoryApi(contentRepository));
    }

    @Override // javax.inject.Provider
    public SearchHistoryApi get() {
        // The ContentRepository is requested on every call; this factory stores no result.
        return provideSearchDataSource(this.module, this.provider.get());
    }
}
