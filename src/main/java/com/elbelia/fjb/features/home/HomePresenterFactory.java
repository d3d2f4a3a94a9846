/*
 * Builds HomePresenterImpl instances from four providers and implements javax.inject.Provider, so
 * anything that holds this factory can ask for a presenter when it needs one. create wraps the
 * four providers once. Each get call resolves every provider at that moment and hands the results
 * to newInstance, the only place where the presenter constructor is called. The factory keeps no
 * state beyond the providers, and every get returns a new presenter object.
 */
package com.elbelia.fjb.features.home;

import app.prefs.UserSettingsContract;

import app.injection.WishlistRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

import app.core.UserPreferences;

public final class HomePresenterFactory implements Provider<HomePresenterImpl> {
    private final Provider<TransformerFactory> schedulersProvider;
    private final Provider<WishlistRepository> wishlistRepositoryProvider;
    private final Provider<UserPreferences> preferencesProvider;
    private final Provider<UserSettingsContract> userSettingsProvider;

    public HomePresenterFactory(Provider<TransformerFactory> schedulersProvider,
                                Provider<WishlistRepository> wishlistRepositoryProvider,
                                Provider<UserPreferences> preferencesProvider,
                                Provider<UserSettingsContract> userSettingsProvider) {
        this.schedulersProvider = schedulersProvider;
        this.wishlistRepositoryProvider = wishlistRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    /**
     * Resolves the providers in constructor-argument order: schedulers, wishlist repository,
     * preferences, then user settings. If any provider throws, the call ends before a presenter is
     * built.
     */
    @Override
    public HomePresenterImpl get() {
        return newInstance(schedulersProvider.get(), wishlistRepositoryProvider.get(), preferencesProvider.get(),
            userSettingsProvider.get());
    }

    public static HomePresenterFactory create(Provider<TransformerFactory> schedulersProvider,
                                              Provider<WishlistRepository> wishlistRepositoryProvider,
                                              Provider<UserPreferences> preferencesProvider,
                                              Provider<UserSettingsContract> userSettingsProvider) {
        return new HomePresenterFactory(schedulersProvider, wishlistRepositoryProvider, preferencesProvider,
            userSettingsProvider);
    }

    /**
     * Because it is static, callers that already hold the four dependencies can build a presenter
     * without wrapping them in providers.
     */
    public static HomePresenterImpl newInstance(TransformerFactory schedulers,
                                                WishlistRepository wishlistRepository,
                                                UserPreferences preferences,
                                                UserSettingsContract userSettings) {
        return new HomePresenterImpl(schedulers, wishlistRepository, preferences, userSettings);
    }
}
