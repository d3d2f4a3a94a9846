/*
 * Provides SplashPresenterImpl. It holds one provider for each constructor argument, and each get
 * pulls fresh values from them and builds a new presenter through newInstance. create wraps the
 * two providers, while newInstance builds a presenter straight from ready values.
 */
package com.elbelia.fjb.features.splash;

import app.injection.GeneralDataService;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class SplashPresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<GeneralDataService> generalDataServiceProvider;

  public SplashPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider, Provider<GeneralDataService> generalDataServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.generalDataServiceProvider = generalDataServiceProvider;
  }

  @Override
  public SplashPresenterImpl get() {
    // Nothing is cached, so every get returns a distinct presenter.
    return newInstance(schedulersProvider.get(), generalDataServiceProvider.get());
  }

  public static SplashPresenterImpl_Factory create(Provider<TransformerFactory> schedulersProvider, Provider<GeneralDataService> generalDataServiceProvider) {
    return new SplashPresenterImpl_Factory(schedulersProvider, generalDataServiceProvider);
  }

  public static SplashPresenterImpl newInstance(TransformerFactory schedulers, GeneralDataService generalDataService) {
    return new SplashPresenterImpl(schedulers, generalDataService);
  }
}
