package app.di2;

import com.elbelia.core.data.api.FjbCheckoutApi;

import javax.inject.Provider;

/**
 * Supplies FjbCheckoutApi from ApiModule.getFjbCheckoutApi, given an h2.a_2 value.
 */
public final class FjbCheckoutApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<h2.a_2> provider;

  public FjbCheckoutApiFactory(ApiModule module, Provider<h2.a_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FjbCheckoutApi get() {
    return provideFjbCheckoutApi(module, provider.get());
  }

  public static FjbCheckoutApiFactory create(ApiModule module, Provider<h2.a_2> provider) {
    return new FjbCheckoutApiFactory(module, provider);
  }

  /**
   * Static form for callers that already hold the h2.a_2 value.
   */
  public static FjbCheckoutApi provideFjbCheckoutApi(ApiModule instance, h2.a_2 retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFjbCheckoutApi(retrofit));
  }

}
