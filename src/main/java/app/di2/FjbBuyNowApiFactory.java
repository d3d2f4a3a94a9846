package app.di2;

import com.elbelia.core.data.api.FjbBuyNowApi;

import javax.inject.Provider;

/**
 * Supplies FjbBuyNowApi from ApiModule.getFjbBuyNowApi, given an h2.a_2 value.
 */
public final class FjbBuyNowApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<h2.a_2> provider;

  public FjbBuyNowApiFactory(ApiModule module, Provider<h2.a_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The h2.a_2 provider is queried on each call, and no instance is kept.
   */
  @Override
  public FjbBuyNowApi get() {
    return provideFjbBuyNowApi(module, provider.get());
  }

  public static FjbBuyNowApiFactory create(ApiModule module, Provider<h2.a_2> provider) {
    return new FjbBuyNowApiFactory(module, provider);
  }

  public static FjbBuyNowApi provideFjbBuyNowApi(ApiModule instance, h2.a_2 retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFjbBuyNowApi(retrofit));
  }

}
