/*
 * Obtains a FjbFeedbackApi by passing an ApiClient to ApiModule.getFjbFeedbackApi. get() resolves
 * the client provider on each call and caches nothing. provideFjbFeedbackApi does the same with a
 * client given directly.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.elbelia.core.data.api.FjbFeedbackApi;
import javax.inject.Provider;
import app.network.ApiClient;

public final class FjbFeedbackApiFactory implements Provider<FjbFeedbackApi> {
  private final ApiModule module;

  private final Provider<ApiClient> sourceProvider;

  public FjbFeedbackApiFactory(ApiModule module, Provider<ApiClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public FjbFeedbackApi get() {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // API.
    return Preconditions.checkNotNullFromProvides(module.getFjbFeedbackApi(sourceProvider.get()));
  }

  public static FjbFeedbackApiFactory create(ApiModule module, Provider<ApiClient> sourceProvider) {
    return new FjbFeedbackApiFactory(module, sourceProvider);
  }

  /** Proxies {@link ApiModule#getFjbFeedbackApi(ApiClient)}. */
  public static FjbFeedbackApi provideFjbFeedbackApi(ApiModule instance, ApiClient source) {
    return Preconditions.checkNotNullFromProvides(instance.getFjbFeedbackApi(source));
  }
}
