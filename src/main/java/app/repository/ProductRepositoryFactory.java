/*
 * Supplies CreatorRepository objects built from a cloud and a disk api.CreatorRepository provider.
 */
package app.repository;


import javax.inject.Provider;

/**
 * get() returns a new CreatorRepository. Cloud and disk api.CreatorRepository share one type, so only
 * argument order tells them apart.
 */
public final class ProductRepositoryFactory implements Provider {
    /**
     * The providers are stored unresolved; each get() calls both, so whether sources are shared
     * depends on how the providers are bound.
     */
    private final Provider<api.CreatorRepository> cloudProvider;
    private final Provider<api.CreatorRepository> diskProvider;

    public ProductRepositoryFactory(Provider<api.CreatorRepository> cloudProvider, Provider<api.CreatorRepository> diskProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
    }

    public static ProductRepositoryFactory create(Provider<api.CreatorRepository> cloudProvider, Provider<api.CreatorRepository> diskProvider) {
        return new ProductRepositoryFactory(cloudProvider, diskProvider);
    }

    /**
     * Builds directly from ready sources and bypasses the providers. Pass cloud first and disk
     * second, since the types cannot catch a swap.
     */
    public static CreatorRepository newInstance(api.CreatorRepository cloudSource, api.CreatorRepository diskSource) {
        return new CreatorRepository(cloudSource, diskSource);
    }

    @Override
    public CreatorRepository get() {
        return newInstance(cloudProvider.get(), diskProvider.get());
    }
}
