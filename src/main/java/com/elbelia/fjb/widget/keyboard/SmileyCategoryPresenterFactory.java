package com.elbelia.fjb.widget.keyboard;

import app.injection.GeneralDataService;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Creates a new SmileyCategoryPresenter on every get(), never a shared one.
 */
public final class SmileyCategoryPresenterFactory implements Provider {
    private final Provider<TransformerFactory> schedulersProvider;
    private final Provider<GeneralDataService> repositoryProvider;

    public SmileyCategoryPresenterFactory(Provider<TransformerFactory> schedulersProvider, Provider<GeneralDataService> repositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SmileyCategoryPresenterFactory create(Provider<TransformerFactory> schedulersProvider, Provider<GeneralDataService> repositoryProvider) {
        return new SmileyCategoryPresenterFactory(schedulersProvider, repositoryProvider);
    }

    public static SmileyCategoryPresenter newInstance(TransformerFactory scheduler, GeneralDataService smileyRepository) {
        return new SmileyCategoryPresenter(scheduler, smileyRepository);
    }

    @Override
    public SmileyCategoryPresenter get() {
        // Both providers are queried on each call, so each presenter gets whatever instances they
        // supply at that moment.
        return newInstance(schedulersProvider.get(), repositoryProvider.get());
    }
}
