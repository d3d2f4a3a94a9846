/*
 * Builds a PmApi by passing an ApiClient to ApiModule.getPmApi. get() fetches the client each
 * time. providePmApi does the same with a client the caller supplies.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.elbelia.core.data.api.PmApi;
import javax.inject.Provider;
import app.network.ApiClient;

public final class PmApiFactory implements Provider<PmApi> {
  private final ApiModule module;

  private final Provider<ApiClient> sourceProvider;

  public PmApiFactory(ApiModule module, Provider<ApiClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public PmApi get() {
    // The module's result is checked, and a null throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.getPmApi(sourceProvider.get()));
  }

  public static PmApiFactory create(ApiModule module, Provider<ApiClient> sourceProvider) {
    return new PmApiFactory(module, sourceProvider);
  }

  /** Proxies {@link ApiModule#getPmApi(ApiClient)}. */
  public static PmApi providePmApi(ApiModule instance, ApiClient source) {
    return Preconditions.checkNotNullFromProvides(instance.getPmApi(source));
  }
}
