package com.elbelia.fjb.features.search.fragment;

import javax.inject.Provider;

import app.core.SearchTracker;

/**
 * Each get() builds a new presenter; nothing is cached here.
 */
public final class SearchPresenterImpl_Factory implements Provider<SearchPresenterImpl> {
  private final Provider<SearchTracker> repositoryProvider;

  public SearchPresenterImpl_Factory(Provider<SearchTracker> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchPresenterImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static SearchPresenterImpl_Factory create(Provider<SearchTracker> repositoryProvider) {
    return new SearchPresenterImpl_Factory(repositoryProvider);
  }

  public static SearchPresenterImpl newInstance(SearchTracker repository) {
    return new SearchPresenterImpl(repository);
  }
}
