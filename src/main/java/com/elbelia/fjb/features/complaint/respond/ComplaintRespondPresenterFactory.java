package com.elbelia.fjb.features.complaint.respond;

import app.injection.ProfileRepository;

import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(), pulling the dependencies from their providers at that
 * moment.
 */
public final class ComplaintRespondPresenterFactory implements Provider {
    private final Provider<TransformerFactory> schedulersProvider;

    private final Provider<ProfileRepository> useCaseProvider;

    public ComplaintRespondPresenterFactory(Provider<TransformerFactory> schedulersProvider,
            Provider<ProfileRepository> useCaseProvider) {
        this.schedulersProvider = schedulersProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static ComplaintRespondPresenterFactory create(Provider<TransformerFactory> schedulersProvider,
            Provider<ProfileRepository> useCaseProvider) {
        return new ComplaintRespondPresenterFactory(schedulersProvider, useCaseProvider);
    }

    @Override
    public ComplaintRespondPresenterImpl get() {
        return newInstance(schedulersProvider.get(), useCaseProvider.get());
    }

    /**
     * Direct construction path for callers that already hold the dependencies.
     */
    public static ComplaintRespondPresenterImpl newInstance(TransformerFactory transformerFactory, ProfileRepository profileRepository) {
        return new ComplaintRespondPresenterImpl(transformerFactory, profileRepository);
    }
}
