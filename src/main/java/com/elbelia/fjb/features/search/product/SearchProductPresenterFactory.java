package com.elbelia.fjb.features.search.product;

import app.injection.CategoryRepository;
import app.injection.LapakSearchRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

import app.core.SearchTracker;

import javax.inject.Provider;

/**
 * Provider for SearchProductPresenterImpl. Each get builds a new presenter from dependencies
 * fetched from the providers at that moment, so instances are not shared.
 */
public final class SearchProductPresenterFactory implements Provider {
    private final Provider<TransformerFactory> schedulerProvider;
    private final Provider<LapakSearchRepository> searchRepositoryProvider;
    private final Provider<SearchTracker> lapakRepositoryProvider;
    private final Provider<UserSettingsContract> userSettingsProvider;
    private final Provider<CategoryRepository> categoryManagerProvider;

    public SearchProductPresenterFactory(
            Provider<TransformerFactory> schedulerProvider,
            Provider<LapakSearchRepository> searchRepositoryProvider,
            Provider<SearchTracker> lapakRepositoryProvider,
            Provider<UserSettingsContract> userSettingsProvider,
            Provider<CategoryRepository> categoryManagerProvider) {
        this.schedulerProvider = schedulerProvider;
        this.searchRepositoryProvider = searchRepositoryProvider;
        this.lapakRepositoryProvider = lapakRepositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.categoryManagerProvider = categoryManagerProvider;
    }

    @Override
    public SearchProductPresenterImpl get() {
        // Argument order must match the presenter constructor: scheduler, search repository,
        // tracker, permissions, categories.
        return newInstance(
                schedulerProvider.get(),
                searchRepositoryProvider.get(),
                lapakRepositoryProvider.get(),
                userSettingsProvider.get(),
                categoryManagerProvider.get());
    }

    /**
     * Only stores the providers; nothing is fetched until get is called.
     */
    public static SearchProductPresenterFactory create(
            Provider<TransformerFactory> schedulerProvider,
            Provider<LapakSearchRepository> searchRepositoryProvider,
            Provider<SearchTracker> lapakRepositoryProvider,
            Provider<UserSettingsContract> userSettingsProvider,
            Provider<CategoryRepository> categoryManagerProvider) {
        return new SearchProductPresenterFactory(
                schedulerProvider,
                searchRepositoryProvider,
                lapakRepositoryProvider,
                userSettingsProvider,
                categoryManagerProvider);
    }

    /**
     * Builds a presenter from ready instances without going through providers.
     */
    public static SearchProductPresenterImpl newInstance(
            TransformerFactory schedulerProvider, LapakSearchRepository searchRepository, SearchTracker lapakRepository,
            UserSettingsContract userSettings, CategoryRepository categoryManager) {
        return new SearchProductPresenterImpl(
                schedulerProvider, searchRepository, lapakRepository, userSettings, categoryManager);
    }
}
