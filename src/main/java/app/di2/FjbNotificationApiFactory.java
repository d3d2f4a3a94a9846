/*
 * Yields a FjbNotificationApi by handing an ApiClient to ApiModule.getFjbNotificationApi. Each
 * get() fetches the client from its provider and builds through the module without keeping the
 * result. provideFjbNotificationApi does the same with a client passed in.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.elbelia.core.data.api.FjbNotificationApi;
import javax.inject.Provider;
import app.network.ApiClient;

public final class FjbNotificationApiFactory implements Provider<FjbNotificationApi> {
  private final ApiModule module;

  private final Provider<ApiClient> sourceProvider;

  public FjbNotificationApiFactory(ApiModule module, Provider<ApiClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public FjbNotificationApi get() {
    // If the module returns null, a NullPointerException is thrown instead of a null being handed
    // on.
    return Preconditions.checkNotNullFromProvides(module.getFjbNotificationApi(sourceProvider.get()));
  }

  public static FjbNotificationApiFactory create(ApiModule module, Provider<ApiClient> sourceProvider) {
    return new FjbNotificationApiFactory(module, sourceProvider);
  }

  /** Proxies {@link ApiModule#getFjbNotificationApi(ApiClient)}. */
  public static FjbNotificationApi provideFjbNotificationApi(ApiModule instance, ApiClient source) {
    return Preconditions.checkNotNullFromProvides(instance.getFjbNotificationApi(source));
  }
}
