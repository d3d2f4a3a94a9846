package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.FjbApi;

import javax.inject.Provider;

/**
 * Supplies FjbApi from ApiModule.getFjbApi, given an ApiClient value.
 */
public final class FjbApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public FjbApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FjbApi get() {
    return provideFjbApi(module, provider.get());
  }

  public static FjbApiFactory create(ApiModule module, Provider<ApiClient> provider) {
    return new FjbApiFactory(module, provider);
  }

  /**
   * Static entry for callers that already have the ApiClient value.
   */
  public static FjbApi provideFjbApi(ApiModule instance, ApiClient retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFjbApi(retrofit));
  }

}
