/*
 * Supplies the "CLOUD" SubscriptionApi: each get() fetches a SubscribeRepository and passes it
 * through RepositoryModule.provideCloudSubscriptionApi, which returns it unchanged.
 */
package app.di2;

import api.SubscriptionApi;
import app.data.repository.SubscribeRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ZRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<SubscribeRepository> provider;

  public ZRepositoryFactory(RepositoryModule module, Provider<SubscribeRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public SubscriptionApi get() {
    return provideZRepository(module, provider.get());
  }

  public static ZRepositoryFactory create(RepositoryModule module,
      Provider<SubscribeRepository> provider) {
    return new ZRepositoryFactory(module, provider);
  }

  public static SubscriptionApi provideZRepository(RepositoryModule instance,
      SubscribeRepository repository) {
    // The module method adds no check of its own, so a null from the provider is caught here as a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideCloudSubscriptionApi(repository));
  }
}
