/*
 * Produces CloudCreatorDataSource objects for injection by wrapping the api returned by the held
 * CreatorApi provider. create() wraps a provider in this factory, and newCloudCreatorDataSource
 * builds a data source from an api that is already made.
 */
package app.data.repository;

import com.elbelia.core.data.api.CreatorApi;

import javax.inject.Provider;

public final class CreatorRepositoryFactory implements Provider<CloudCreatorDataSource> {
  private final Provider<CreatorApi> creatorApiProvider;

  public CreatorRepositoryFactory(Provider<CreatorApi> creatorApiProvider) {
    this.creatorApiProvider = creatorApiProvider;
  }

  @Override
  public CloudCreatorDataSource get() {
    // Each call builds a new data source, and nothing is cached.
    return new CloudCreatorDataSource(creatorApiProvider.get());
  }

  public static CreatorRepositoryFactory create(Provider<CreatorApi> creatorApiProvider) {
    return new CreatorRepositoryFactory(creatorApiProvider);
  }

  /** Proxies {@link CloudCreatorDataSource#CloudCreatorDataSource(CreatorApi)}. */
  public static CloudCreatorDataSource newCloudCreatorDataSource(CreatorApi creatorApi) {
    return new CloudCreatorDataSource(creatorApi);
  }
}
