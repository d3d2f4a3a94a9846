/*
 * Supplies a NotificationApi built by ApiModule.getNotificationApi from an ApiClient. get()
 * re-resolves the client on each call and keeps nothing. provideNotificationApi covers callers
 * that pass a client directly.
 */
package app.di2;

import dagger.internal.Preconditions;
import com.elbelia.core.data.api.NotificationApi;
import javax.inject.Provider;
import app.network.ApiClient;

public final class NotificationApiFactory implements Provider<NotificationApi> {
  private final ApiModule module;

  private final Provider<ApiClient> sourceProvider;

  public NotificationApiFactory(ApiModule module, Provider<ApiClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public NotificationApi get() {
    // Throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(module.getNotificationApi(sourceProvider.get()));
  }

  public static NotificationApiFactory create(ApiModule module, Provider<ApiClient> sourceProvider) {
    return new NotificationApiFactory(module, sourceProvider);
  }

  /** Proxies {@link ApiModule#getNotificationApi(ApiClient)}. */
  public static NotificationApi provideNotificationApi(ApiModule instance, ApiClient source) {
    return Preconditions.checkNotNullFromProvides(instance.getNotificationApi(source));
  }
}
