/*
 * Produces a UserSearchApi by passing a SearchRepository to
 * RepositoryModule.provideCloudUserSearchApi. get() resolves the repository provider each time
 * without storing the result. The static provideUserSearchApi makes the same call with a
 * repository the caller supplies.
 */
package app.di2;

import api.UserSearchApi;
import app.data.repository.SearchRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserSearchApiFactory implements Provider<UserSearchApi> {
  private final RepositoryModule module;

  private final Provider<SearchRepository> sourceProvider;

  public UserSearchApiFactory(RepositoryModule module, Provider<SearchRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public UserSearchApi get() {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCloudUserSearchApi(sourceProvider.get()));
  }

  public static UserSearchApiFactory create(RepositoryModule module, Provider<SearchRepository> sourceProvider) {
    return new UserSearchApiFactory(module, sourceProvider);
  }

  /** Proxies {@link RepositoryModule#provideCloudUserSearchApi(SearchRepository)}. */
  public static UserSearchApi provideUserSearchApi(RepositoryModule instance, SearchRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideCloudUserSearchApi(repo));
  }
}
