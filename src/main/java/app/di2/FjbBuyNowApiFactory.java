package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.FjbBuyNowApi;

import javax.inject.Provider;

/**
 * Supplies FjbBuyNowApi from ApiModule.getFjbBuyNowApi, given an ApiClient value.
 */
public final class FjbBuyNowApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public FjbBuyNowApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The ApiClient provider is queried on each call, and no instance is kept.
   */
  @Override
  public FjbBuyNowApi get() {
    return provideFjbBuyNowApi(module, provider.get());
  }

  public static FjbBuyNowApiFactory create(ApiModule module, Provider<ApiClient> provider) {
    return new FjbBuyNowApiFactory(module, provider);
  }

  public static FjbBuyNowApi provideFjbBuyNowApi(ApiModule instance, ApiClient retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFjbBuyNowApi(retrofit));
  }

}
