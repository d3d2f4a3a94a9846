package com.elbelia.fjb.features.feedback.list;

import app.injection.FeedbackRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Each get builds a new presenter with dependencies fetched from the providers at that moment.
 */
public final class FeedbackListPresenterFactory implements Provider {

    private final Provider<TransformerFactory> repositoryProvider;
    private final Provider<FeedbackRepository> useCaseProvider;

    public FeedbackListPresenterFactory(Provider<TransformerFactory> repositoryProvider, Provider<FeedbackRepository> useCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public FeedbackListPresenterImpl get() {
        return newInstance(repositoryProvider.get(), useCaseProvider.get());
    }

    public static FeedbackListPresenterFactory create(Provider<TransformerFactory> repositoryProvider, Provider<FeedbackRepository> useCaseProvider) {
        return new FeedbackListPresenterFactory(repositoryProvider, useCaseProvider);
    }

    /**
     * Builds a presenter straight from the given dependencies, without providers.
     */
    public static FeedbackListPresenterImpl newInstance(TransformerFactory repository, FeedbackRepository useCase) {
        return new FeedbackListPresenterImpl(repository, useCase);
    }
}
