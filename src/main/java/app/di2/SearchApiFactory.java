/*
 * Supplies SearchApi: every get() pulls an ApiClient and routes it through the static
 * provideSearchApi to ApiModule.getSearchApi. A null result becomes a NullPointerException, and
 * the static method can be called without creating a factory.
 */
package app.di2;

import com.elbelia.core.data.api.SearchApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SearchApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public SearchApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public SearchApi get() {
    return provideSearchApi(module, provider.get());
  }

  public static SearchApiFactory create(ApiModule module,
      Provider<ApiClient> provider) {
    return new SearchApiFactory(module, provider);
  }

  public static SearchApi provideSearchApi(ApiModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNull(instance.getSearchApi(apiClient));
  }
}
