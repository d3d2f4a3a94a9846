/*
 * Supplies OfferRepository instances from a cloud and a disk SearchHistoryApi provider.
 */
package app.repository;

import api.SearchHistoryApi;

import javax.inject.Provider;

/**
 * get() resolves both providers each time and builds a new OfferRepository, passing them cloud
 * first and disk second. Both share one type, so swapped arguments would still compile.
 */
public final class OfferRepositoryFactory implements Provider {
    private final Provider<SearchHistoryApi> cloudProvider;
    private final Provider<SearchHistoryApi> diskProvider;

    public OfferRepositoryFactory(Provider<SearchHistoryApi> cloudProvider, Provider<SearchHistoryApi> diskProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
    }

    public static OfferRepositoryFactory create(Provider<SearchHistoryApi> cloudProvider, Provider<SearchHistoryApi> diskProvider) {
        return new OfferRepositoryFactory(cloudProvider, diskProvider);
    }

    public static OfferRepository newInstance(SearchHistoryApi cloudSource, SearchHistoryApi diskSource) {
        return new OfferRepository(cloudSource, diskSource);
    }

    @Override
    public OfferRepository get() {
        return newInstance(cloudProvider.get(), diskProvider.get());
    }
}
