/*
 * Builds the checkout API from an ApiClient through ApiModule each time get() runs, with nothing
 * held between calls.
 */
package app.di2;

import app.network.ApiClient;
import com.elbelia.core.data.api.FjbCheckoutApi;

import javax.inject.Provider;

/**
 * Supplies FjbCheckoutApi from ApiModule.getFjbCheckoutApi, given an ApiClient value.
 */
public final class FjbCheckoutApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public FjbCheckoutApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FjbCheckoutApi get() {
    // The ApiClient is fetched anew on each call, and no FjbCheckoutApi is cached in this factory.
    return provideFjbCheckoutApi(module, provider.get());
  }

  public static FjbCheckoutApiFactory create(ApiModule module, Provider<ApiClient> provider) {
    return new FjbCheckoutApiFactory(module, provider);
  }

  /**
   * Static form for callers that already hold the ApiClient value.
   */
  public static FjbCheckoutApi provideFjbCheckoutApi(ApiModule instance, ApiClient retrofit) {
    // checkNotNullFromProvides passes a non-null result through unchanged and throws
    // NullPointerException on null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFjbCheckoutApi(retrofit));
  }

}
