/*
 * Builds CategoryRepository instances from two api.CategoryRepository providers, the first used as
 * cloud and the second as disk.
 */
package app.repository;


import javax.inject.Provider;

/**
 * Each get() resolves both providers again and calls new, so callers get a fresh repository every
 * time.
 */
public final class CategoryRepositoryFactory implements Provider {
    private final Provider<api.CategoryRepository> cloudProvider;
    private final Provider<api.CategoryRepository> diskProvider;

    public CategoryRepositoryFactory(Provider<api.CategoryRepository> cloudProvider, Provider<api.CategoryRepository> diskProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
    }

    public static CategoryRepositoryFactory create(Provider<api.CategoryRepository> cloudProvider, Provider<api.CategoryRepository> diskProvider) {
        return new CategoryRepositoryFactory(cloudProvider, diskProvider);
    }

    /**
     * Both parameters share one type, so swapped arguments would compile and invert cloud and
     * disk.
     */
    public static CategoryRepository newInstance(api.CategoryRepository cloudSource, api.CategoryRepository diskSource) {
        return new CategoryRepository(cloudSource, diskSource);
    }

    @Override
    public CategoryRepository get() {
        return newInstance(cloudProvider.get(), diskProvider.get());
    }
}
