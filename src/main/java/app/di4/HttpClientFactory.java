/*
 * Adapts ApiModule.provideAnalyticsTracker to a Provider: get() resolves the Context and hands it
 * to the module method. The static method serves callers that already hold a Context.
 */
package app.di4;

import android.content.Context;
import app.core.AnalyticsTracker;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * AnalyticsTracker from ApiModule.provideAnalyticsTracker, given the application Context.
 */
public final class HttpClientFactory implements Provider<AnalyticsTracker> {
  private final ApiModule module;

  private final Provider<Context> sourceProvider;

  public HttpClientFactory(ApiModule module, Provider<Context> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The module method constructs a new AnalyticsTracker on each call, so this factory caches
    // nothing; sharing one instance is left to the component.
    return provideAnalyticsTracker(module, sourceProvider.get());
  }

  public static HttpClientFactory create(ApiModule module, Provider<Context> sourceProvider) {
    return new HttpClientFactory(module, sourceProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(context));
  }
}
