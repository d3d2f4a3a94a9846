/*
 * Provides SearchUserPresenterImpl instances for dependency injection. It holds one Provider for
 * each constructor argument. Each get call asks all three for a value and builds a new presenter
 * through newInstance, so this factory shares no instance between calls. create wraps given
 * providers in a factory, and newInstance builds a presenter straight from ready values.
 */
package com.elbelia.fjb.features.search.user;

import app.injection.LapakSearchRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

import app.core.SearchTracker;

public final class SearchUserPresenterImpl_Factory implements Provider<SearchUserPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<LapakSearchRepository> lapakSearchRepositoryProvider;

  private final Provider<SearchTracker> searchTrackerProvider;

  public SearchUserPresenterImpl_Factory(Provider<TransformerFactory> schedulersProvider,
      Provider<LapakSearchRepository> lapakSearchRepositoryProvider,
      Provider<SearchTracker> searchTrackerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.lapakSearchRepositoryProvider = lapakSearchRepositoryProvider;
    this.searchTrackerProvider = searchTrackerProvider;
  }

  @Override
  public SearchUserPresenterImpl get() {
    // Providers are read in constructor argument order: schedulers, then repository, then tracker.
    return newInstance(schedulersProvider.get(), lapakSearchRepositoryProvider.get(), searchTrackerProvider.get());
  }

  public static SearchUserPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<LapakSearchRepository> lapakSearchRepositoryProvider,
      Provider<SearchTracker> searchTrackerProvider) {
    return new SearchUserPresenterImpl_Factory(schedulersProvider, lapakSearchRepositoryProvider, searchTrackerProvider);
  }

  public static SearchUserPresenterImpl newInstance(TransformerFactory schedulers,
      LapakSearchRepository lapakSearchRepository, SearchTracker searchTracker) {
    return new SearchUserPresenterImpl(schedulers, lapakSearchRepository, searchTracker);
  }
}
