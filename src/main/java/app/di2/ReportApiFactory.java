/*
 * Obtains a ReportApi by passing an ApiClient to ApiModule.getReportApi. get() re-fetches the
 * client on each call. The static provideReportApi accepts a client directly.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.elbelia.core.data.api.ReportApi;
import javax.inject.Provider;
import app.network.ApiClient;

public final class ReportApiFactory implements Provider<ReportApi> {
  private final ApiModule module;

  private final Provider<ApiClient> sourceProvider;

  public ReportApiFactory(ApiModule module, Provider<ApiClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public ReportApi get() {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.getReportApi(sourceProvider.get()));
  }

  public static ReportApiFactory create(ApiModule module, Provider<ApiClient> sourceProvider) {
    return new ReportApiFactory(module, sourceProvider);
  }

  /** Proxies {@link ApiModule#getReportApi(ApiClient)}. */
  public static ReportApi provideReportApi(ApiModule instance, ApiClient source) {
    return Preconditions.checkNotNullFromProvides(instance.getReportApi(source));
  }
}
