/*
 * Provides SearchPresenterImpl instances for a javax.inject dependency graph. get() asks the
 * tracker provider on every call and passes the result to newInstance, so each call builds a new
 * presenter. create wraps a provider.
 */
package com.elbelia.fjb.features.search.fragment;

import javax.inject.Provider;

import app.core.SearchTracker;

public final class SearchPresenterImpl_Factory implements Provider<SearchPresenterImpl> {
  private final Provider<SearchTracker> searchTrackerProvider;

  public SearchPresenterImpl_Factory(Provider<SearchTracker> searchTrackerProvider) {
    this.searchTrackerProvider = searchTrackerProvider;
  }

  @Override
  public SearchPresenterImpl get() {
    return newInstance(searchTrackerProvider.get());
  }

  public static SearchPresenterImpl_Factory create(Provider<SearchTracker> searchTrackerProvider) {
    return new SearchPresenterImpl_Factory(searchTrackerProvider);
  }

  public static SearchPresenterImpl newInstance(SearchTracker searchTracker) {
    return new SearchPresenterImpl(searchTracker);
  }
}
