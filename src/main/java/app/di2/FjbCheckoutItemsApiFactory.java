package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.FjbCheckoutItemsApi;

import javax.inject.Provider;

/**
 * Supplies FjbCheckoutItemsApi from ApiModule.getFjbCheckoutItemsApi, given an ApiClient value.
 */
public final class FjbCheckoutItemsApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public FjbCheckoutItemsApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The ApiClient provider is queried on every call, and no instance is kept.
   */
  @Override
  public FjbCheckoutItemsApi get() {
    return provideFjbCheckoutItemsApi(module, provider.get());
  }

  public static FjbCheckoutItemsApiFactory create(ApiModule module, Provider<ApiClient> provider) {
    return new FjbCheckoutItemsApiFactory(module, provider);
  }

  public static FjbCheckoutItemsApi provideFjbCheckoutItemsApi(ApiModule instance,
      ApiClient retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFjbCheckoutItemsApi(retrofit));
  }

}
