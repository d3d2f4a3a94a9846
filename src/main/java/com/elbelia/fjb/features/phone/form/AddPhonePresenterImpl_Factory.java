/*
 * Builds AddPhonePresenterImpl instances from injection providers. create wraps the two providers.
 * get pulls the current dependency from each provider and delegates to newInstance, which calls
 * the injectable constructor directly.
 */
package com.elbelia.fjb.features.phone.form;

import app.injection.PhonePostRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class AddPhonePresenterImpl_Factory implements Provider {
    private final Provider<TransformerFactory> schedulerProvider;
    private final Provider<PhonePostRepository> repositoryProvider;

    public AddPhonePresenterImpl_Factory(Provider<TransformerFactory> schedulerProvider, Provider<PhonePostRepository> repositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AddPhonePresenterImpl_Factory create(Provider<TransformerFactory> schedulerProvider, Provider<PhonePostRepository> repositoryProvider) {
        return new AddPhonePresenterImpl_Factory(schedulerProvider, repositoryProvider);
    }

    /**
     * Skips the providers; callers that already hold the dependencies can build a presenter this
     * way.
     */
    public static AddPhonePresenterImpl newInstance(TransformerFactory schedulerProvider, PhonePostRepository repository) {
        return new AddPhonePresenterImpl(schedulerProvider, repository);
    }

    @Override
    public AddPhonePresenterImpl get() {
        return newInstance(
                schedulerProvider.get(),
                repositoryProvider.get());
    }
}
