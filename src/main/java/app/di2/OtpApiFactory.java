/*
 * Obtains an OtpApi from ApiModule.getOtpApi, given an ApiClient. get() looks the client up on
 * every call. The static provideOtpApi accepts one directly.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.elbelia.core.data.api.OtpApi;
import javax.inject.Provider;
import app.network.ApiClient;

public final class OtpApiFactory implements Provider<OtpApi> {
  private final ApiModule module;

  private final Provider<ApiClient> sourceProvider;

  public OtpApiFactory(ApiModule module, Provider<ApiClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public OtpApi get() {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.getOtpApi(sourceProvider.get()));
  }

  public static OtpApiFactory create(ApiModule module, Provider<ApiClient> sourceProvider) {
    return new OtpApiFactory(module, sourceProvider);
  }

  /** Proxies {@link ApiModule#getOtpApi(ApiClient)}. */
  public static OtpApi provideOtpApi(ApiModule instance, ApiClient source) {
    return Preconditions.checkNotNullFromProvides(instance.getOtpApi(source));
  }
}
