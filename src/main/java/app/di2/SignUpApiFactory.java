/*
 * Obtains a SignUpApi by passing an ApiClient to ApiModule.getSignUpApi. get() looks up the client
 * on every call. provideSignUpApi serves callers that already have one.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.elbelia.core.data.api.SignUpApi;
import javax.inject.Provider;
import app.network.ApiClient;

public final class SignUpApiFactory implements Provider<SignUpApi> {
  private final ApiModule module;

  private final Provider<ApiClient> sourceProvider;

  public SignUpApiFactory(ApiModule module, Provider<ApiClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public SignUpApi get() {
    // A null from the module becomes a NullPointerException instead of a return value.
    return Preconditions.checkNotNullFromProvides(module.getSignUpApi(sourceProvider.get()));
  }

  public static SignUpApiFactory create(ApiModule module, Provider<ApiClient> sourceProvider) {
    return new SignUpApiFactory(module, sourceProvider);
  }

  /** Proxies {@link ApiModule#getSignUpApi(ApiClient)}. */
  public static SignUpApi provideSignUpApi(ApiModule instance, ApiClient source) {
    return Preconditions.checkNotNullFromProvides(instance.getSignUpApi(source));
  }
}
