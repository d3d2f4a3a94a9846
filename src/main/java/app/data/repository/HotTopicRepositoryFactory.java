/*
 * Produces CloudHotTopicDataSource objects for injection. get() wraps the HotTopicApi returned by
 * the held provider in a new data source, create() wraps a provider in this factory, and
 * newCloudHotTopicDataSource starts from an api that is already made.
 */
package app.data.repository;

import com.elbelia.core.data.api.HotTopicApi;

import javax.inject.Provider;

public final class HotTopicRepositoryFactory implements Provider<CloudHotTopicDataSource> {
  private final Provider<HotTopicApi> hotTopicApiProvider;

  public HotTopicRepositoryFactory(Provider<HotTopicApi> hotTopicApiProvider) {
    this.hotTopicApiProvider = hotTopicApiProvider;
  }

  @Override
  public CloudHotTopicDataSource get() {
    // Each call builds another data source, and nothing is cached.
    return new CloudHotTopicDataSource(hotTopicApiProvider.get());
  }

  public static HotTopicRepositoryFactory create(Provider<HotTopicApi> hotTopicApiProvider) {
    return new HotTopicRepositoryFactory(hotTopicApiProvider);
  }

  /** Proxies {@link CloudHotTopicDataSource#CloudHotTopicDataSource(HotTopicApi)}. */
  public static CloudHotTopicDataSource newCloudHotTopicDataSource(HotTopicApi hotTopicApi) {
    return new CloudHotTopicDataSource(hotTopicApi);
  }
}
