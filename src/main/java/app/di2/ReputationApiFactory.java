/*
 * Supplies ReputationApi: each get() resolves an ApiClient and passes it with the module to the
 * static provideReputationApi. That method calls ApiModule.getReputationApi and throws
 * NullPointerException instead of returning null. No value is cached, so the module is asked again
 * on every get().
 */
package app.di2;

import com.elbelia.core.data.api.ReputationApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ReputationApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public ReputationApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public ReputationApi get() {
    return provideReputationApi(module, provider.get());
  }

  public static ReputationApiFactory create(ApiModule module,
      Provider<ApiClient> provider) {
    return new ReputationApiFactory(module, provider);
  }

  public static ReputationApi provideReputationApi(ApiModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNull(instance.getReputationApi(apiClient));
  }
}
