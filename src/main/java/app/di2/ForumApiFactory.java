/*
 * Supplies ForumApi: every get() resolves an ApiClient and hands it with the module to the static
 * provideForumApi. That method calls ApiModule.getForumApi and throws NullPointerException rather
 * than return null. The static form also serves callers that have the module and client but no
 * factory instance.
 */
package app.di2;

import com.elbelia.core.data.api.ForumApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ForumApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public ForumApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public ForumApi get() {
    return provideForumApi(module, provider.get());
  }

  public static ForumApiFactory create(ApiModule module,
      Provider<ApiClient> provider) {
    return new ForumApiFactory(module, provider);
  }

  public static ForumApi provideForumApi(ApiModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNull(instance.getForumApi(apiClient));
  }
}
