/*
 * Dependency-injection provider for RecommendedForYouPresenterImpl. get() draws one instance from
 * each of the four held providers and passes them to newInstance, which calls the presenter's
 * constructor. So every get() yields a fresh presenter built from freshly fetched dependencies.
 * create only wraps the four providers into a factory.
 */
package com.elbelia.fjb.features.recommendedforyou;

import app.injection.CategoryRepository;
import app.injection.WishlistRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class RecommendedForYouPresenterFactory implements Provider<RecommendedForYouPresenterImpl> {
    private final Provider<TransformerFactory> schedulerProvider;

    private final Provider<CategoryRepository> categoryRepositoryProvider;

    private final Provider<UserSettingsContract> userSettingsProvider;

    private final Provider<WishlistRepository> wishlistRepositoryProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until get() runs.
     */
    public RecommendedForYouPresenterFactory(
            Provider<TransformerFactory> schedulerProvider,
            Provider<CategoryRepository> categoryRepositoryProvider,
            Provider<UserSettingsContract> userSettingsProvider,
            Provider<WishlistRepository> wishlistRepositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    }

    @Override
    public RecommendedForYouPresenterImpl get() {
        // Each provider is read exactly once per get(), in constructor-argument order.
        return newInstance(
                schedulerProvider.get(),
                categoryRepositoryProvider.get(),
                userSettingsProvider.get(),
                wishlistRepositoryProvider.get());
    }

    public static RecommendedForYouPresenterFactory create(
            Provider<TransformerFactory> schedulerProvider,
            Provider<CategoryRepository> categoryRepositoryProvider,
            Provider<UserSettingsContract> userSettingsProvider,
            Provider<WishlistRepository> wishlistRepositoryProvider) {
        return new RecommendedForYouPresenterFactory(
                schedulerProvider, categoryRepositoryProvider, userSettingsProvider, wishlistRepositoryProvider);
    }

    /**
     * Takes ready instances instead of providers, so it can build a presenter without any factory
     * object.
     */
    public static RecommendedForYouPresenterImpl newInstance(
            TransformerFactory schedulerProvider,
            CategoryRepository categoryRepository,
            UserSettingsContract userSettings,
            WishlistRepository wishlistRepository) {
        return new RecommendedForYouPresenterImpl(
                schedulerProvider, categoryRepository, userSettings, wishlistRepository);
    }
}
