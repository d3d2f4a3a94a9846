/*
 * Implements Provider by building a new SmileyCategoryPresenter on each get, filling it with a
 * TransformerFactory and a GeneralDataService taken from the two stored providers. The static
 * create and newInstance methods build the factory or a presenter directly without going through
 * injection.
 */
package com.elbelia.fjb.widget.keyboard;

import app.injection.GeneralDataService;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class SmileyCategoryPresenterFactory implements Provider {
    private final Provider<TransformerFactory> schedulersProvider;
    private final Provider<GeneralDataService> generalDataServiceProvider;

    public SmileyCategoryPresenterFactory(Provider<TransformerFactory> schedulersProvider, Provider<GeneralDataService> generalDataServiceProvider) {
        this.schedulersProvider = schedulersProvider;
        this.generalDataServiceProvider = generalDataServiceProvider;
    }

    public static SmileyCategoryPresenterFactory create(Provider<TransformerFactory> schedulersProvider, Provider<GeneralDataService> generalDataServiceProvider) {
        return new SmileyCategoryPresenterFactory(schedulersProvider, generalDataServiceProvider);
    }

    public static SmileyCategoryPresenter newInstance(TransformerFactory scheduler, GeneralDataService generalDataService) {
        return new SmileyCategoryPresenter(scheduler, generalDataService);
    }

    @Override
    public SmileyCategoryPresenter get() {
        // Nothing is cached: each call asks both providers again and returns a new presenter.
        return newInstance(schedulersProvider.get(), generalDataServiceProvider.get());
    }
}
