package com.elbelia.fjb.features.checkout.list;

import app.prefs.UserSettingsContract;
import app.injection.ProductRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Provider that builds a new CheckoutListPresenter on every get(), with fresh values from each
 * provider and no caching.
 */
public final class CheckoutListPresenterFactory implements Provider<CheckoutListPresenter> {
    private final Provider<TransformerFactory> repositoryProvider;
    private final Provider<ProductRepository> useCaseProvider;
    private final Provider<UserSettingsContract> settingProvider;

    /**
     * Despite their names, repositoryProvider supplies the TransformerFactory and useCaseProvider
     * supplies the ProductRepository. Keep this order in line with the presenter constructor.
     */
    public CheckoutListPresenterFactory(Provider<TransformerFactory> repositoryProvider,
            Provider<ProductRepository> useCaseProvider, Provider<UserSettingsContract> settingProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.settingProvider = settingProvider;
    }

    @Override
    public CheckoutListPresenter get() {
        return newInstance(repositoryProvider.get(), useCaseProvider.get(), settingProvider.get());
    }

    public static CheckoutListPresenterFactory create(Provider<TransformerFactory> repositoryProvider,
            Provider<ProductRepository> useCaseProvider, Provider<UserSettingsContract> settingProvider) {
        return new CheckoutListPresenterFactory(repositoryProvider, useCaseProvider, settingProvider);
    }

    public static CheckoutListPresenter newInstance(TransformerFactory service,
            ProductRepository repository, UserSettingsContract settingsRepository) {
        return new CheckoutListPresenter(service, repository, settingsRepository);
    }
}
