/*
 * Supplies ChangePasswordPresenterImpl instances for injection. get builds a presenter from
 * whatever the two providers return at that moment, through newInstance, which just calls the
 * injected constructor. create is a static shortcut for this factory's constructor.
 */
package com.elbelia.fjb.features.password.change;

import app.injection.PhonePostRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Provider<ChangePasswordPresenterImpl> {

    private final Provider<TransformerFactory> transformerFactoryProvider;
    private final Provider<PhonePostRepository> phonePostRepositoryProvider;

    public ChangePasswordPresenter_Factory(Provider<TransformerFactory> transformerFactoryProvider, Provider<PhonePostRepository> phonePostRepositoryProvider) {
        this.transformerFactoryProvider = transformerFactoryProvider;
        this.phonePostRepositoryProvider = phonePostRepositoryProvider;
    }

    public static ChangePasswordPresenter_Factory create(Provider<TransformerFactory> transformerFactoryProvider, Provider<PhonePostRepository> phonePostRepositoryProvider) {
        return new ChangePasswordPresenter_Factory(transformerFactoryProvider, phonePostRepositoryProvider);
    }

    public static ChangePasswordPresenterImpl newInstance(TransformerFactory transformerFactory, PhonePostRepository phonePostRepository) {
        return new ChangePasswordPresenterImpl(transformerFactory, phonePostRepository);
    }

    @Override
    public ChangePasswordPresenterImpl get() {
        // Nothing is cached, so two get calls produce two separate presenters, each with its own
        // subscription state.
        return newInstance(transformerFactoryProvider.get(), phonePostRepositoryProvider.get());
    }
}
