package app.di2;

import app.network.ApiClient;

import com.elbelia.core.data.api.NegotiationApi;

import javax.inject.Provider;

/**
 * Supplies NegotiationApi from ApiModule.getNegotiationApi, given an ApiClient value.
 */
public final class NegotiationApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public NegotiationApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The ApiClient provider is queried on every call, and nothing is cached here.
   */
  @Override
  public NegotiationApi get() {
    return provideNegotiationApi(module, provider.get());
  }

  public static NegotiationApiFactory create(ApiModule module, Provider<ApiClient> provider) {
    return new NegotiationApiFactory(module, provider);
  }

  public static NegotiationApi provideNegotiationApi(ApiModule instance, ApiClient retrofit) {
    return c5.b_2.e(instance.getNegotiationApi(retrofit));
  }

}
