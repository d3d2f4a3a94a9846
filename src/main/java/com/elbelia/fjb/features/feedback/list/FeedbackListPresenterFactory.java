/*
 * Dependency-injection provider that builds FeedbackListPresenterImpl from providers of its
 * scheduler transformer factory and feedback repository. It can be built through create, and
 * newInstance can also build a presenter directly from ready-made dependencies.
 */
package com.elbelia.fjb.features.feedback.list;

import app.injection.FeedbackRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class FeedbackListPresenterFactory implements Provider {

    private final Provider<TransformerFactory> schedulersProvider;
    private final Provider<FeedbackRepository> feedbackRepositoryProvider;

    public FeedbackListPresenterFactory(Provider<TransformerFactory> schedulersProvider, Provider<FeedbackRepository> feedbackRepositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    }

    @Override
    public FeedbackListPresenterImpl get() {
        // Each get call pulls both dependencies from their providers and returns a new presenter,
        // so instances are not shared.
        return newInstance(schedulersProvider.get(), feedbackRepositoryProvider.get());
    }

    public static FeedbackListPresenterFactory create(Provider<TransformerFactory> schedulersProvider, Provider<FeedbackRepository> feedbackRepositoryProvider) {
        return new FeedbackListPresenterFactory(schedulersProvider, feedbackRepositoryProvider);
    }

    public static FeedbackListPresenterImpl newInstance(TransformerFactory schedulers, FeedbackRepository feedbackRepository) {
        return new FeedbackListPresenterImpl(schedulers, feedbackRepository);
    }
}
