/*
 * Supplies ShortUrlApi: each get() resolves a fresh ApiClient from its provider and passes it
 * through the static provideShortUrlApi to ApiModule.getShortUrlApi. A null result from the module
 * fails with NullPointerException, and nothing is held between calls.
 */
package app.di2;

import com.elbelia.core.data.api.ShortUrlApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ShortUrlApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public ShortUrlApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public ShortUrlApi get() {
    return provideShortUrlApi(module, provider.get());
  }

  public static ShortUrlApiFactory create(ApiModule module,
      Provider<ApiClient> provider) {
    return new ShortUrlApiFactory(module, provider);
  }

  public static ShortUrlApi provideShortUrlApi(ApiModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNull(instance.getShortUrlApi(apiClient));
  }
}
