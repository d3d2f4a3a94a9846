/*
 * Provides FilterSelectorPresenterImpl instances for a javax.inject dependency graph. get() asks
 * the repository provider on every call and passes the result to newInstance, so each call builds
 * a new presenter. create wraps a provider, and newInstance builds a presenter directly from a
 * repository.
 */
package com.elbelia.fjb.features.search.filter;

import app.injection.CategoryRepository;

import javax.inject.Provider;

public final class FilterSelectorPresenterImpl_Factory implements Provider<FilterSelectorPresenterImpl> {
  private final Provider<CategoryRepository> repositoryProvider;

  public FilterSelectorPresenterImpl_Factory(Provider<CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FilterSelectorPresenterImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static FilterSelectorPresenterImpl_Factory create(
      Provider<CategoryRepository> repositoryProvider) {
    return new FilterSelectorPresenterImpl_Factory(repositoryProvider);
  }

  public static FilterSelectorPresenterImpl newInstance(CategoryRepository repository) {
    return new FilterSelectorPresenterImpl(repository);
  }
}
