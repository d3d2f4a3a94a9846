/*
 * Builds SearchProductPresenterImpl instances from five dependency providers. The constructor and
 * create only store the providers. Each get() call pulls one value from every provider and passes
 * them to newInstance, which calls the presenter's constructor directly. Nothing is cached, so
 * each get() returns a new presenter, built from whatever the providers return at that moment.
 */
package com.elbelia.fjb.features.search.product;

import app.injection.CategoryRepository;
import app.injection.LapakSearchRepository;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;

import app.core.SearchTracker;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, while get() is declared to return SearchProductPresenterImpl.
 */
public final class SearchProductPresenterFactory implements Provider {
    private final Provider<TransformerFactory> schedulerProvider;
    private final Provider<LapakSearchRepository> lapakSearchRepositoryProvider;
    private final Provider<SearchTracker> searchTrackerProvider;
    private final Provider<UserSettingsContract> userSettingsProvider;
    private final Provider<CategoryRepository> categoryRepositoryProvider;

    public SearchProductPresenterFactory(
            Provider<TransformerFactory> schedulerProvider,
            Provider<LapakSearchRepository> lapakSearchRepositoryProvider,
            Provider<SearchTracker> searchTrackerProvider,
            Provider<UserSettingsContract> userSettingsProvider,
            Provider<CategoryRepository> categoryRepositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.lapakSearchRepositoryProvider = lapakSearchRepositoryProvider;
        this.searchTrackerProvider = searchTrackerProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    @Override
    public SearchProductPresenterImpl get() {
        // The providers are queried in constructor order at every call, so providers that return
        // new objects give each presenter its own dependencies.
        return newInstance(
                schedulerProvider.get(),
                lapakSearchRepositoryProvider.get(),
                searchTrackerProvider.get(),
                userSettingsProvider.get(),
                categoryRepositoryProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static SearchProductPresenterFactory create(
            Provider<TransformerFactory> schedulerProvider,
            Provider<LapakSearchRepository> lapakSearchRepositoryProvider,
            Provider<SearchTracker> searchTrackerProvider,
            Provider<UserSettingsContract> userSettingsProvider,
            Provider<CategoryRepository> categoryRepositoryProvider) {
        return new SearchProductPresenterFactory(
                schedulerProvider,
                lapakSearchRepositoryProvider,
                searchTrackerProvider,
                userSettingsProvider,
                categoryRepositoryProvider);
    }

    /**
     * Builds a presenter directly from ready dependencies, without any providers.
     */
    public static SearchProductPresenterImpl newInstance(
            TransformerFactory schedulerProvider, LapakSearchRepository lapakSearchRepository, SearchTracker searchTracker,
            UserSettingsContract userSettings, CategoryRepository categoryRepository) {
        return new SearchProductPresenterImpl(
                schedulerProvider, lapakSearchRepository, searchTracker, userSettings, categoryRepository);
    }
}
