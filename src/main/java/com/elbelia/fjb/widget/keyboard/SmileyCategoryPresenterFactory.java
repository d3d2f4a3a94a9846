package com.elbelia.fjb.widget.keyboard;

import app.injection.GeneralDataService;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Creates a new SmileyCategoryPresenter on every get(), never a shared one.
 */
public final class SmileyCategoryPresenterFactory implements Provider {
    private final Provider<TransformerFactory> dataProvider;
    private final Provider<GeneralDataService> repositoryProvider;

    public SmileyCategoryPresenterFactory(Provider<TransformerFactory> dataProvider, Provider<GeneralDataService> repositoryProvider) {
        this.dataProvider = dataProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SmileyCategoryPresenterFactory create(Provider<TransformerFactory> dataProvider, Provider<GeneralDataService> repositoryProvider) {
        return new SmileyCategoryPresenterFactory(dataProvider, repositoryProvider);
    }

    public static SmileyCategoryPresenter newInstance(TransformerFactory scheduler, GeneralDataService smileyRepository) {
        return new SmileyCategoryPresenter(scheduler, smileyRepository);
    }

    @Override
    public SmileyCategoryPresenter get() {
        // Both providers are queried on each call, so each presenter gets whatever instances they
        // supply at that moment.
        return newInstance(dataProvider.get(), repositoryProvider.get());
    }
}
