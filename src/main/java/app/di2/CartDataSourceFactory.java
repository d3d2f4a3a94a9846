/*
 * Turns a DiskCategoryDataSource into the api.CategoryRepository binding through RepositoryModule,
 * with the static provideCartDataSource as the single path for both get() and direct callers.
 */
package app.di2;

import api.CategoryRepository;
import app.cache.disk.DiskCategoryDataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CategoryRepository by passing a DiskCategoryDataSource to
 * RepositoryModule.provideDiskCategoryApi. Each get() requests the data source again and keeps no
 * result.
 */
public final class CartDataSourceFactory implements Provider<CategoryRepository> {
    private final RepositoryModule module;
    private final Provider<DiskCategoryDataSource> provider;

    /**
     * Stores its arguments unchecked; a null module or provider fails only inside get().
     */
    public CartDataSourceFactory(RepositoryModule module, Provider<DiskCategoryDataSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CartDataSourceFactory create(RepositoryModule module, Provider<DiskCategoryDataSource> provider) {
        return new CartDataSourceFactory(module, provider);
    }

    /**
     * Preconditions.checkNotNull raises NullPointerException instead of returning a null
     * CategoryRepository.
     */
    public static CategoryRepository provideCartDataSource(RepositoryModule module, DiskCategoryDataSource diskCategoryDataSource) {
        return Preconditions.checkNotNull(module.provideDiskCategoryApi(diskCategoryDataSource));
    }

    @Override // javax.inject.Provider
    public CategoryRepository get() {
        // The data source is fetched first, then passed to the module.
        return provideCartDataSource(this.module, this.provider.get());
    }
}
