package app.di2;

import com.elbelia.core.data.api.FjbApi;

import javax.inject.Provider;

/**
 * Supplies FjbApi from ApiModule.getFjbApi, given an h2.a_2 value.
 */
public final class FjbApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<h2.a_2> provider;

  public FjbApiFactory(ApiModule module, Provider<h2.a_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FjbApi get() {
    return provideFjbApi(module, provider.get());
  }

  public static FjbApiFactory create(ApiModule module, Provider<h2.a_2> provider) {
    return new FjbApiFactory(module, provider);
  }

  /**
   * Static entry for callers that already have the h2.a_2 value.
   */
  public static FjbApi provideFjbApi(ApiModule instance, h2.a_2 retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getFjbApi(retrofit));
  }

}
