package app.di2;

import com.elbelia.core.data.api.NegotiationApi;

import javax.inject.Provider;

/**
 * Supplies NegotiationApi from ApiModule.getNegotiationApi, given an h2.a_2 value.
 */
public final class NegotiationApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<h2.a_2> provider;

  public NegotiationApiFactory(ApiModule module, Provider<h2.a_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The h2.a_2 provider is queried on every call, and nothing is cached here.
   */
  @Override
  public NegotiationApi get() {
    return provideNegotiationApi(module, provider.get());
  }

  public static NegotiationApiFactory create(ApiModule module, Provider<h2.a_2> provider) {
    return new NegotiationApiFactory(module, provider);
  }

  public static NegotiationApi provideNegotiationApi(ApiModule instance, h2.a_2 retrofit) {
    return c5.b_2.e(instance.getNegotiationApi(retrofit));
  }

}
