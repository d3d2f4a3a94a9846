package com.elbelia.fjb.features.recommendedforyou;

import app.injection.CategoryRepository;
import app.injection.WishlistRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Creates a new RecommendedForYouPresenterImpl on every get(), resolving all four providers each
 * time.
 */
public final class RecommendedForYouPresenterFactory implements Provider<RecommendedForYouPresenterImpl> {
    private final Provider<TransformerFactory> schedulerProvider;

    private final Provider<CategoryRepository> apiProvider;

    private final Provider<UserSettingsContract> permissionProvider;

    private final Provider<WishlistRepository> productRepositoryProvider;

    public RecommendedForYouPresenterFactory(
            Provider<TransformerFactory> schedulerProvider,
            Provider<CategoryRepository> apiProvider,
            Provider<UserSettingsContract> permissionProvider,
            Provider<WishlistRepository> productRepositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.apiProvider = apiProvider;
        this.permissionProvider = permissionProvider;
        this.productRepositoryProvider = productRepositoryProvider;
    }

    @Override
    public RecommendedForYouPresenterImpl get() {
        // The argument order must match the constructor: scheduler, category, settings, wishlist.
        return newInstance(
                schedulerProvider.get(),
                apiProvider.get(),
                permissionProvider.get(),
                productRepositoryProvider.get());
    }

    public static RecommendedForYouPresenterFactory create(
            Provider<TransformerFactory> schedulerProvider,
            Provider<CategoryRepository> apiProvider,
            Provider<UserSettingsContract> permissionProvider,
            Provider<WishlistRepository> productRepositoryProvider) {
        return new RecommendedForYouPresenterFactory(
                schedulerProvider, apiProvider, permissionProvider, productRepositoryProvider);
    }

    /**
     * Builds the presenter from already-resolved dependencies without going through the providers.
     */
    public static RecommendedForYouPresenterImpl newInstance(
            TransformerFactory schedulerProvider,
            CategoryRepository apiProvider,
            UserSettingsContract permissionProvider,
            WishlistRepository productRepositoryProvider) {
        return new RecommendedForYouPresenterImpl(
                schedulerProvider, apiProvider, permissionProvider, productRepositoryProvider);
    }
}
