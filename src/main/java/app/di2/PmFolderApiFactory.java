/*
 * Produces a PmFolderApi from an ApiClient through ApiModule.getPmFolderApi. get() resolves the
 * client provider on every call and stores no instance. The static providePmFolderApi makes the
 * same call with a given client.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.elbelia.core.data.api.PmFolderApi;
import javax.inject.Provider;
import app.network.ApiClient;

public final class PmFolderApiFactory implements Provider<PmFolderApi> {
  private final ApiModule module;

  private final Provider<ApiClient> sourceProvider;

  public PmFolderApiFactory(ApiModule module, Provider<ApiClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public PmFolderApi get() {
    // A null from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.getPmFolderApi(sourceProvider.get()));
  }

  public static PmFolderApiFactory create(ApiModule module, Provider<ApiClient> sourceProvider) {
    return new PmFolderApiFactory(module, sourceProvider);
  }

  /** Proxies {@link ApiModule#getPmFolderApi(ApiClient)}. */
  public static PmFolderApi providePmFolderApi(ApiModule instance, ApiClient source) {
    return Preconditions.checkNotNullFromProvides(instance.getPmFolderApi(source));
  }
}
