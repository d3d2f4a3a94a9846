package com.elbelia.fjb.features.splash;

import app.injection.GeneralDataService;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Each get() resolves both providers again and builds a new presenter, so nothing is cached here.
 */
public final class SplashPresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<GeneralDataService> dataManagerProvider;

  public SplashPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider, Provider<GeneralDataService> dataManagerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenterImpl get() {
    return newInstance(schedulersProvider.get(), dataManagerProvider.get());
  }

  public static SplashPresenterImpl_Factory create(Provider<TransformerFactory> schedulersProvider, Provider<GeneralDataService> dataManagerProvider) {
    return new SplashPresenterImpl_Factory(schedulersProvider, dataManagerProvider);
  }

  /**
   * Builds directly from given dependencies without going through the providers.
   */
  public static SplashPresenterImpl newInstance(TransformerFactory schedulers, GeneralDataService dataManager) {
    return new SplashPresenterImpl(schedulers, dataManager);
  }
}
