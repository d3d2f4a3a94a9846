/*
 * Supplies ForumListApi: each get() pulls a fresh value from the ApiClient provider and passes it
 * through the static provideForumListApi to ApiModule.getForumListApi. A null from the module
 * surfaces as NullPointerException, and no result is kept between calls.
 */
package app.di2;

import com.elbelia.core.data.api.ForumListApi;
import app.network.ApiClient;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ForumListApiFactory implements Provider {
  private final ApiModule module;

  private final Provider<ApiClient> provider;

  public ForumListApiFactory(ApiModule module, Provider<ApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public ForumListApi get() {
    return provideForumListApi(module, provider.get());
  }

  public static ForumListApiFactory create(ApiModule module,
      Provider<ApiClient> provider) {
    return new ForumListApiFactory(module, provider);
  }

  public static ForumListApi provideForumListApi(ApiModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNull(instance.getForumListApi(apiClient));
  }
}
