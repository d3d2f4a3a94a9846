package app.repository;

import api.CreatorApi;

import javax.inject.Provider;

/**
 * get() returns a new CreatorRepository. Cloud and disk CreatorApi share one type, so only
 * argument order tells them apart.
 */
public final class ProductRepositoryFactory implements Provider {
    private final Provider<CreatorApi> cloudProvider;
    private final Provider<CreatorApi> diskProvider;

    public ProductRepositoryFactory(Provider<CreatorApi> cloudProvider, Provider<CreatorApi> diskProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
    }

    public static ProductRepositoryFactory create(Provider<CreatorApi> cloudProvider, Provider<CreatorApi> diskProvider) {
        return new ProductRepositoryFactory(cloudProvider, diskProvider);
    }

    public static CreatorRepository newInstance(CreatorApi cloudSource, CreatorApi diskSource) {
        return new CreatorRepository(cloudSource, diskSource);
    }

    @Override
    public CreatorRepository get() {
        return newInstance(cloudProvider.get(), diskProvider.get());
    }
}
