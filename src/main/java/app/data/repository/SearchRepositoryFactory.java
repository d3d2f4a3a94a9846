/*
 * Creates SearchRepository instances. get() takes a SearchApi from searchApiProvider and passes it
 * to newInstance, so a new repository is built on every call. create wraps a provider in this
 * factory.
 */
package app.data.repository;

import com.elbelia.core.data.api.SearchApi;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements Provider {
  private final Provider<SearchApi> searchApiProvider;

  public SearchRepositoryFactory(Provider<SearchApi> searchApiProvider) {
    this.searchApiProvider = searchApiProvider;
  }

  @Override
  public SearchRepository get() {
    return newInstance(searchApiProvider.get());
  }

  public static SearchRepositoryFactory create(Provider<SearchApi> searchApiProvider) {
    return new SearchRepositoryFactory(searchApiProvider);
  }

  public static SearchRepository newInstance(SearchApi searchApi) {
    return new SearchRepository(searchApi);
  }
}
