/*
 * Creates a FjbShippingApi by passing an ApiClient to ApiModule.getFjbShippingApi. get() draws the
 * client from its provider each time. The static provideFjbShippingApi does the same for a caller
 * holding a client.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.elbelia.core.data.api.FjbShippingApi;
import javax.inject.Provider;
import app.network.ApiClient;

public final class FjbShippingApiFactory implements Provider<FjbShippingApi> {
  private final ApiModule module;

  private final Provider<ApiClient> sourceProvider;

  public FjbShippingApiFactory(ApiModule module, Provider<ApiClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public FjbShippingApi get() {
    // A null result from the module raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.getFjbShippingApi(sourceProvider.get()));
  }

  public static FjbShippingApiFactory create(ApiModule module, Provider<ApiClient> sourceProvider) {
    return new FjbShippingApiFactory(module, sourceProvider);
  }

  /** Proxies {@link ApiModule#getFjbShippingApi(ApiClient)}. */
  public static FjbShippingApi provideFjbShippingApi(ApiModule instance, ApiClient source) {
    return Preconditions.checkNotNullFromProvides(instance.getFjbShippingApi(source));
  }
}
