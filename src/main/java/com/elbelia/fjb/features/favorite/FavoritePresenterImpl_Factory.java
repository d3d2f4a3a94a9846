/*
 * Builds FavoritePresenterImpl instances for dependency injection. get pulls a TransformerFactory,
 * an OfferRepository and a UserSettingsContract from the three providers and passes them to the
 * constructor, so each call yields a new presenter. create wraps the providers in a factory, and
 * newInstance builds a presenter from dependencies already at hand.
 */
package com.elbelia.fjb.features.favorite;

import app.injection.OfferRepository;

import app.prefs.UserSettingsContract;

import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Implements the raw Provider type; get narrows its return type to FavoritePresenterImpl.
 */
public final class FavoritePresenterImpl_Factory implements Provider {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<OfferRepository> repositoryProvider;

  private final Provider<UserSettingsContract> userSettingsProvider;

  public FavoritePresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider, Provider<OfferRepository> repositoryProvider, Provider<UserSettingsContract> userSettingsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  public static FavoritePresenterImpl_Factory create(Provider<TransformerFactory> schedulersProvider, Provider<OfferRepository> repositoryProvider, Provider<UserSettingsContract> userSettingsProvider) {
    return new FavoritePresenterImpl_Factory(schedulersProvider, repositoryProvider, userSettingsProvider);
  }

  /**
   * Builds a presenter directly from resolved dependencies, bypassing the providers.
   */
  public static FavoritePresenterImpl newInstance(TransformerFactory schedulers, OfferRepository repository, UserSettingsContract userSettings) {
    return new FavoritePresenterImpl(schedulers, repository, userSettings);
  }

  @Override
  public FavoritePresenterImpl get() {
    // Every get asks each provider again, so whether dependencies are shared depends on those
    // providers.
    return newInstance(schedulersProvider.get(), repositoryProvider.get(), userSettingsProvider.get());
  }
}
