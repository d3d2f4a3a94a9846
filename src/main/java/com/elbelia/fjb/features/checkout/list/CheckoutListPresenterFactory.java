/*
 * Dependency-injection Provider for CheckoutListPresenter. It holds one Provider per constructor
 * argument and builds a presenter from them on each get().
 */
package com.elbelia.fjb.features.checkout.list;

import app.prefs.UserSettingsContract;
import app.injection.ProductRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class CheckoutListPresenterFactory implements Provider<CheckoutListPresenter> {
    private final Provider<TransformerFactory> schedulersProvider;
    private final Provider<ProductRepository> productRepositoryProvider;
    private final Provider<UserSettingsContract> userSettingsProvider;

    /**
     * schedulersProvider supplies the TransformerFactory and productRepositoryProvider supplies the
     * ProductRepository. Keep this order in line with the presenter constructor.
     */
    public CheckoutListPresenterFactory(Provider<TransformerFactory> schedulersProvider,
            Provider<ProductRepository> productRepositoryProvider, Provider<UserSettingsContract> userSettingsProvider) {
        this.schedulersProvider = schedulersProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.userSettingsProvider = userSettingsProvider;
    }

    @Override
    public CheckoutListPresenter get() {
        // Each call asks every provider for an instance and constructs a fresh presenter. Whether
        // presenters share a repository or settings object therefore depends on how those
        // providers scope their values.
        return newInstance(schedulersProvider.get(), productRepositoryProvider.get(), userSettingsProvider.get());
    }

    /**
     * Static entry point that only wraps the three providers; nothing is resolved until get() is
     * called.
     */
    public static CheckoutListPresenterFactory create(Provider<TransformerFactory> schedulersProvider,
            Provider<ProductRepository> productRepositoryProvider, Provider<UserSettingsContract> userSettingsProvider) {
        return new CheckoutListPresenterFactory(schedulersProvider, productRepositoryProvider, userSettingsProvider);
    }

    /**
     * Builds a presenter straight from ready instances, with no provider lookup.
     */
    public static CheckoutListPresenter newInstance(TransformerFactory schedulers,
            ProductRepository repository, UserSettingsContract userSettings) {
        return new CheckoutListPresenter(schedulers, repository, userSettings);
    }
}
