package com.elbelia.fjb.features.home;

import app.prefs.UserSettingsContract;

import app.injection.WishlistRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

import app.core.UserPreferences;

/**
 * Provider that builds a new HomePresenterImpl on every get(), pulling a fresh value from each of
 * the four providers per call.
 */
public final class HomePresenterFactory implements Provider<HomePresenterImpl> {
    private final Provider<TransformerFactory> repositoryProvider;
    private final Provider<WishlistRepository> interactorProvider;
    private final Provider<UserPreferences> preferencesProvider;
    private final Provider<UserSettingsContract> navigatorProvider;

    public HomePresenterFactory(Provider<TransformerFactory> repositoryProvider,
                                Provider<WishlistRepository> interactorProvider,
                                Provider<UserPreferences> preferencesProvider,
                                Provider<UserSettingsContract> navigatorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.preferencesProvider = preferencesProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public HomePresenterImpl get() {
        // The four dependencies are passed to the constructor in the same order as the providers
        // are stored.
        return newInstance(repositoryProvider.get(), interactorProvider.get(), preferencesProvider.get(),
            navigatorProvider.get());
    }

    /**
     * Static entry point that wraps the four providers without resolving any of them yet.
     */
    public static HomePresenterFactory create(Provider<TransformerFactory> repositoryProvider,
                                              Provider<WishlistRepository> interactorProvider,
                                              Provider<UserPreferences> preferencesProvider,
                                              Provider<UserSettingsContract> navigatorProvider) {
        return new HomePresenterFactory(repositoryProvider, interactorProvider, preferencesProvider,
            navigatorProvider);
    }

    /**
     * Builds a presenter directly from resolved dependencies, without going through the providers.
     */
    public static HomePresenterImpl newInstance(TransformerFactory repository,
                                                WishlistRepository interactor,
                                                UserPreferences preferences,
                                                UserSettingsContract navigator) {
        return new HomePresenterImpl(repository, interactor, preferences, navigator);
    }
}
