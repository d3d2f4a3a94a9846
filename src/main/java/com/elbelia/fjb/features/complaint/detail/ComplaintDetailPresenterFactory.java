/*
 * Builds complaint-detail presenters from two providers. Both providers are resolved on every
 * get(), so each call yields a new ComplaintDetailPresenterImpl built from whatever those
 * providers return at that moment.
 */
package com.elbelia.fjb.features.complaint.detail;

import app.injection.ProfileRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Implements the raw Provider type; get() still returns the concrete presenter class.
 */
public final class ComplaintDetailPresenterFactory  implements Provider {
    private final Provider<TransformerFactory> schedulerProvider;
    private final Provider<ProfileRepository> repositoryProvider;

    public ComplaintDetailPresenterFactory(Provider<TransformerFactory> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
        this.schedulerProvider = schedulerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ComplaintDetailPresenterFactory create(Provider<TransformerFactory> schedulerProvider, Provider<ProfileRepository> repositoryProvider) {
        return new ComplaintDetailPresenterFactory(schedulerProvider, repositoryProvider);
    }

    /**
     * Lets callers that already hold both dependencies build a presenter without providers; get()
     * also routes through here.
     */
    public static ComplaintDetailPresenterImpl newInstance(TransformerFactory schedulerProvider, ProfileRepository repository) {
        return new ComplaintDetailPresenterImpl(schedulerProvider, repository);
    }

    @Override
    public ComplaintDetailPresenterImpl get() {
        // No caching: a second get() builds a second presenter.
        return newInstance(schedulerProvider.get(), repositoryProvider.get());
    }
}
