/*
 * Produces SubscribeRepository objects for injection. get() wraps the SubscribeApi from the held
 * provider in a new repository, and the two static methods build from a provider or from an api
 * that is already made.
 */
package app.data.repository;

import com.elbelia.core.data.api.SubscribeApi;

import javax.inject.Provider;

public final class SubscribeRepositoryFactory implements Provider<SubscribeRepository> {
  private final Provider<SubscribeApi> subscribeApiProvider;

  public SubscribeRepositoryFactory(Provider<SubscribeApi> subscribeApiProvider) {
    this.subscribeApiProvider = subscribeApiProvider;
  }

  @Override
  public SubscribeRepository get() {
    // There is no caching, so every call makes a new repository.
    return new SubscribeRepository(subscribeApiProvider.get());
  }

  public static SubscribeRepositoryFactory create(Provider<SubscribeApi> subscribeApiProvider) {
    return new SubscribeRepositoryFactory(subscribeApiProvider);
  }

  /** Proxies {@link SubscribeRepository#SubscribeRepository(SubscribeApi)}. */
  public static SubscribeRepository newSubscribeRepository(SubscribeApi subscribeApi) {
    return new SubscribeRepository(subscribeApi);
  }
}
