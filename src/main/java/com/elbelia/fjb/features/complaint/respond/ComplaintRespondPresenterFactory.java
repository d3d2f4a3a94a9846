/*
 * Supplies ComplaintRespondPresenterImpl instances. Each get() pulls a TransformerFactory and a
 * ProfileRepository from their providers and builds a new presenter from them.
 */
package com.elbelia.fjb.features.complaint.respond;

import app.injection.ProfileRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class ComplaintRespondPresenterFactory implements Provider {
    private final Provider<TransformerFactory> schedulersProvider;

    private final Provider<ProfileRepository> profileRepositoryProvider;

    public ComplaintRespondPresenterFactory(Provider<TransformerFactory> schedulersProvider,
            Provider<ProfileRepository> profileRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor, wrapping the same two providers.
     */
    public static ComplaintRespondPresenterFactory create(Provider<TransformerFactory> schedulersProvider,
            Provider<ProfileRepository> profileRepositoryProvider) {
        return new ComplaintRespondPresenterFactory(schedulersProvider, profileRepositoryProvider);
    }

    @Override
    public ComplaintRespondPresenterImpl get() {
        // The providers are asked again on every call. Whether they hand back shared instances
        // depends on how they were bound.
        return newInstance(schedulersProvider.get(), profileRepositoryProvider.get());
    }

    /**
     * Builds a presenter from ready dependencies without going through providers.
     */
    public static ComplaintRespondPresenterImpl newInstance(TransformerFactory transformerFactory, ProfileRepository profileRepository) {
        return new ComplaintRespondPresenterImpl(transformerFactory, profileRepository);
    }
}
