package com.elbelia.fjb.features.favorite;

import app.injection.OfferRepository;

import app.prefs.UserSettingsContract;

import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Every get() builds a new presenter from the current provider values. No instance is cached here.
 */
public final class FavoritePresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<OfferRepository> repositoryProvider;

  private final Provider<UserSettingsContract> permissionProviderProvider;

  public FavoritePresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider, Provider<OfferRepository> repositoryProvider, Provider<UserSettingsContract> permissionProviderProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.permissionProviderProvider = permissionProviderProvider;
  }

  public static FavoritePresenterImpl_Factory create(Provider<TransformerFactory> schedulersProvider, Provider<OfferRepository> repositoryProvider, Provider<UserSettingsContract> permissionProviderProvider) {
    return new FavoritePresenterImpl_Factory(schedulersProvider, repositoryProvider, permissionProviderProvider);
  }

  public static FavoritePresenterImpl newInstance(TransformerFactory schedulers, OfferRepository repository, UserSettingsContract permissionProvider) {
    return new FavoritePresenterImpl(schedulers, repository, permissionProvider);
  }

  @Override
  public FavoritePresenterImpl get() {
    return newInstance(schedulersProvider.get(), repositoryProvider.get(), permissionProviderProvider.get());
  }
}
