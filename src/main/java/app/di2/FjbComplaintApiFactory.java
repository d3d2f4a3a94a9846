/*
 * Hands an ApiClient to ApiModule.getFjbComplaintApi to obtain a FjbComplaintApi, fetching the
 * client from its provider on every get(). The static provideFjbComplaintApi makes the same call
 * for a caller that already holds a client.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.elbelia.core.data.api.FjbComplaintApi;
import javax.inject.Provider;
import app.network.ApiClient;

public final class FjbComplaintApiFactory implements Provider<FjbComplaintApi> {
  private final ApiModule module;

  private final Provider<ApiClient> sourceProvider;

  public FjbComplaintApiFactory(ApiModule module, Provider<ApiClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public FjbComplaintApi get() {
    // A null result from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.getFjbComplaintApi(sourceProvider.get()));
  }

  public static FjbComplaintApiFactory create(ApiModule module, Provider<ApiClient> sourceProvider) {
    return new FjbComplaintApiFactory(module, sourceProvider);
  }

  /** Proxies {@link ApiModule#getFjbComplaintApi(ApiClient)}. */
  public static FjbComplaintApi provideFjbComplaintApi(ApiModule instance, ApiClient source) {
    return Preconditions.checkNotNullFromProvides(instance.getFjbComplaintApi(source));
  }
}
