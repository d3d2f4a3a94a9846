/*
 * Produces a FjbLocationApi from an ApiClient via ApiModule.getFjbLocationApi. get() looks up the
 * client again on every call. The static provideFjbLocationApi serves callers that already have
 * one.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.elbelia.core.data.api.FjbLocationApi;
import javax.inject.Provider;
import app.network.ApiClient;

public final class FjbLocationApiFactory implements Provider<FjbLocationApi> {
  private final ApiModule module;

  private final Provider<ApiClient> sourceProvider;

  public FjbLocationApiFactory(ApiModule module, Provider<ApiClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public FjbLocationApi get() {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.getFjbLocationApi(sourceProvider.get()));
  }

  public static FjbLocationApiFactory create(ApiModule module, Provider<ApiClient> sourceProvider) {
    return new FjbLocationApiFactory(module, sourceProvider);
  }

  /** Proxies {@link ApiModule#getFjbLocationApi(ApiClient)}. */
  public static FjbLocationApi provideFjbLocationApi(ApiModule instance, ApiClient source) {
    return Preconditions.checkNotNullFromProvides(instance.getFjbLocationApi(source));
  }
}
