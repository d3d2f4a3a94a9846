package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.FjbBanksApi;

import javax.inject.Provider;

/**
 * Supplies FjbBanksApi from ApiModule.getFjbBanksApi, given an ApiClient value.
 */
public final class FjbBanksApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public FjbBanksApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The ApiClient provider is queried on each call, and nothing is stored between calls.
   */
  @Override
  public FjbBanksApi get() {
    return provideFjbBanksApi(module, provider.get());
  }

  public static FjbBanksApiFactory create(ApiModule module, Provider<ApiClient> provider) {
    return new FjbBanksApiFactory(module, provider);
  }

  public static FjbBanksApi provideFjbBanksApi(ApiModule instance, ApiClient retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFjbBanksApi(retrofit));
  }

}
