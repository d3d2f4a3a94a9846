package com.elbelia.fjb.features.feedback.list;

import app.injection.FeedbackRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Each get builds a new presenter with dependencies fetched from the providers at that moment.
 */
public final class FeedbackListPresenterFactory implements Provider {

    private final Provider<TransformerFactory> schedulersProvider;
    private final Provider<FeedbackRepository> useCaseProvider;

    public FeedbackListPresenterFactory(Provider<TransformerFactory> schedulersProvider, Provider<FeedbackRepository> useCaseProvider) {
        this.schedulersProvider = schedulersProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public FeedbackListPresenterImpl get() {
        return newInstance(schedulersProvider.get(), useCaseProvider.get());
    }

    public static FeedbackListPresenterFactory create(Provider<TransformerFactory> schedulersProvider, Provider<FeedbackRepository> useCaseProvider) {
        return new FeedbackListPresenterFactory(schedulersProvider, useCaseProvider);
    }

    /**
     * Builds a presenter straight from the given dependencies, without providers.
     */
    public static FeedbackListPresenterImpl newInstance(TransformerFactory schedulers, FeedbackRepository useCase) {
        return new FeedbackListPresenterImpl(schedulers, useCase);
    }
}
