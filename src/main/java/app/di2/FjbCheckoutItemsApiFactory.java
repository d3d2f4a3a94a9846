package app.di2;

import com.elbelia.core.data.api.FjbCheckoutItemsApi;

import javax.inject.Provider;

/**
 * Supplies FjbCheckoutItemsApi from ApiModule.getFjbCheckoutItemsApi, given an h2.a_2 value.
 */
public final class FjbCheckoutItemsApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<h2.a_2> provider;

  public FjbCheckoutItemsApiFactory(ApiModule module, Provider<h2.a_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The h2.a_2 provider is queried on every call, and no instance is kept.
   */
  @Override
  public FjbCheckoutItemsApi get() {
    return provideFjbCheckoutItemsApi(module, provider.get());
  }

  public static FjbCheckoutItemsApiFactory create(ApiModule module, Provider<h2.a_2> provider) {
    return new FjbCheckoutItemsApiFactory(module, provider);
  }

  public static FjbCheckoutItemsApi provideFjbCheckoutItemsApi(ApiModule instance,
      h2.a_2 retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFjbCheckoutItemsApi(retrofit));
  }

}
