package app.di2;

import api.CategoryRepository;
import app.cache.disk.DiskCategoryDataSource;
import util.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CategoryRepository by passing a DiskCategoryDataSource to
 * ApiModule2.provideCategoryRepository. Each get() requests the data source again and keeps no
 * result.
 */
public final class CartDataSourceFactory implements Provider<CategoryRepository> {
    private final ApiModule2 module;
    private final Provider<DiskCategoryDataSource> provider;

    public CartDataSourceFactory(ApiModule2 module, Provider<DiskCategoryDataSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CartDataSourceFactory create(ApiModule2 module, Provider<DiskCategoryDataSource> provider) {
        return new CartDataSourceFactory(module, provider);
    }

    public static CategoryRepository provideCartDataSource(ApiModule2 module, DiskCategoryDataSource diskCategoryDataSource) {
        return Preconditions.checkNotNull(module.provideCategoryRepository(diskCategoryDataSource));
    }

    @Override // javax.inject.Provider
    public CategoryRepository get() {
        return provideCartDataSource(this.module, this.provider.get());
    }
}
