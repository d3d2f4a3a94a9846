/*
 * Dependency-injection provider for OwnProfilePresenter: each get() pulls a TransformerFactory and
 * a PhonePostRepository from the held providers and builds a fresh presenter. create wraps two
 * providers into a factory, while newInstance skips the providers and calls the constructor
 * directly with ready instances.
 */
package com.elbelia.fjb.features.profile.own;

import app.injection.PhonePostRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class OwnProfilePresenterFactory implements Provider<OwnProfilePresenter> {
    private final Provider<TransformerFactory> schedulerProvider;

    private final Provider<PhonePostRepository> userRepositoryProvider;

    public OwnProfilePresenterFactory(Provider<TransformerFactory> schedulerProvider,
                                      Provider<PhonePostRepository> userRepositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public OwnProfilePresenter get() {
        // Dependencies are fetched on every call, so two get() calls may receive different
        // repository instances when the providers are unscoped.
        return newInstance(schedulerProvider.get(), userRepositoryProvider.get());
    }

    public static OwnProfilePresenterFactory create(
            Provider<TransformerFactory> schedulerProvider,
            Provider<PhonePostRepository> userRepositoryProvider) {
        return new OwnProfilePresenterFactory(schedulerProvider, userRepositoryProvider);
    }

    public static OwnProfilePresenter newInstance(TransformerFactory schedulerProvider,
                                                  PhonePostRepository userRepository) {
        return new OwnProfilePresenter(schedulerProvider, userRepository);
    }
}
