package app.di2;

import com.elbelia.core.data.api.FjbBanksApi;

import javax.inject.Provider;

/**
 * Supplies FjbBanksApi from ApiModule.getFjbBanksApi, given an h2.a_2 value.
 */
public final class FjbBanksApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<h2.a_2> provider;

  public FjbBanksApiFactory(ApiModule module, Provider<h2.a_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The h2.a_2 provider is queried on each call, and nothing is stored between calls.
   */
  @Override
  public FjbBanksApi get() {
    return provideFjbBanksApi(module, provider.get());
  }

  public static FjbBanksApiFactory create(ApiModule module, Provider<h2.a_2> provider) {
    return new FjbBanksApiFactory(module, provider);
  }

  public static FjbBanksApi provideFjbBanksApi(ApiModule instance, h2.a_2 retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFjbBanksApi(retrofit));
  }

}
