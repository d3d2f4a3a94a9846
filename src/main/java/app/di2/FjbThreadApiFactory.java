/*
 * Supplies FjbThreadApi for injection: each get() asks the ApiClient provider for a client and
 * passes it, with the ApiModule, to the static provideFjbThreadApi. That method calls
 * ApiModule.getFjbThreadApi and turns a null result into a NullPointerException; nothing is
 * cached, so the module call runs again on every get().
 */
package app.di2;

import com.elbelia.core.data.api.FjbThreadApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FjbThreadApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public FjbThreadApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public FjbThreadApi get() {
    return provideFjbThreadApi(module, provider.get());
  }

  public static FjbThreadApiFactory create(ApiModule module,
      Provider<ApiClient> provider) {
    return new FjbThreadApiFactory(module, provider);
  }

  public static FjbThreadApi provideFjbThreadApi(ApiModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNull(instance.getFjbThreadApi(apiClient));
  }
}
