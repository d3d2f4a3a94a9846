package app.repository;

import api.CategoryApi;

import javax.inject.Provider;

/**
 * Builds a new CategoryRepository per get(). The first provider fills the CLOUD slot and the
 * second the DISK slot, so argument order matters.
 */
public final class CategoryRepositoryFactory implements Provider {
    private final Provider<CategoryApi> cloudProvider;
    private final Provider<CategoryApi> diskProvider;

    public CategoryRepositoryFactory(Provider<CategoryApi> cloudProvider, Provider<CategoryApi> diskProvider) {
        this.cloudProvider = cloudProvider;
        this.diskProvider = diskProvider;
    }

    public static CategoryRepositoryFactory create(Provider<CategoryApi> cloudProvider, Provider<CategoryApi> diskProvider) {
        return new CategoryRepositoryFactory(cloudProvider, diskProvider);
    }

    public static CategoryRepository newInstance(CategoryApi cloudSource, CategoryApi diskSource) {
        return new CategoryRepository(cloudSource, diskSource);
    }

    @Override
    public CategoryRepository get() {
        return newInstance(cloudProvider.get(), diskProvider.get());
    }
}
