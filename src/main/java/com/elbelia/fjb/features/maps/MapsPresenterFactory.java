/*
 * Builds MapsPresenterImpl instances for dependency injection from three providers. Each call to
 * get asks every provider for its current value and passes them to newInstance, which calls the
 * constructor, so every get yields a new presenter. create and newInstance are static shortcuts
 * for the two steps.
 */
package com.elbelia.fjb.features.maps;

import maps.MapsInteractor;
import app.injection.PostStatusRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class MapsPresenterFactory implements Provider<MapsPresenterImpl> {
  private final Provider<TransformerFactory> schedulerProviderProvider;

  private final Provider<PostStatusRepository> repositoryProvider;

  private final Provider<MapsInteractor> interactorProvider;

  public MapsPresenterFactory(
      Provider<TransformerFactory> schedulerProviderProvider,
      Provider<PostStatusRepository> repositoryProvider,
      Provider<MapsInteractor> interactorProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MapsPresenterImpl get() {
    // Providers are read in the constructor's order: transformer factory, repository, then
    // interactor.
    return newInstance(schedulerProviderProvider.get(), repositoryProvider.get(), interactorProvider.get());
  }

  public static MapsPresenterFactory create(
      Provider<TransformerFactory> schedulerProviderProvider,
      Provider<PostStatusRepository> repositoryProvider,
      Provider<MapsInteractor> interactorProvider) {
    return new MapsPresenterFactory(schedulerProviderProvider, repositoryProvider, interactorProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build a presenter without any
   * Provider.
   */
  public static MapsPresenterImpl newInstance(TransformerFactory schedulerProvider,
      PostStatusRepository submitRepository, MapsInteractor interactor) {
    return new MapsPresenterImpl(schedulerProvider, submitRepository, interactor);
  }
}
