/*
 * Builds CloudPostRepository objects. On each call, get draws one FjbThreadApi and one FjbApi from
 * the stored providers and passes them, thread api first, to newInstance, which calls the
 * constructor.
 */
package app.data.repository;

import com.elbelia.core.data.api.FjbApi;
import com.elbelia.core.data.api.FjbThreadApi;

import javax.inject.Provider;

public final class PostRepositoryFactory implements Provider<CloudPostRepository> {
  private final Provider<FjbThreadApi> threadApiProvider;

  private final Provider<FjbApi> postApiProvider;

  public PostRepositoryFactory(Provider<FjbThreadApi> threadApiProvider,
      Provider<FjbApi> postApiProvider) {
    this.threadApiProvider = threadApiProvider;
    this.postApiProvider = postApiProvider;
  }

  @Override
  public CloudPostRepository get() {
    return newInstance(threadApiProvider.get(), postApiProvider.get());
  }

  public static PostRepositoryFactory create(Provider<FjbThreadApi> threadApiProvider,
      Provider<FjbApi> postApiProvider) {
    // Static counterpart of the constructor; neither provider is read until get runs.
    return new PostRepositoryFactory(threadApiProvider, postApiProvider);
  }

  public static CloudPostRepository newInstance(FjbThreadApi threadApi, FjbApi postApi) {
    return new CloudPostRepository(threadApi, postApi);
  }
}
