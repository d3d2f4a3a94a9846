/*
 * Supplies a PrivateMessageApi by passing a PrivateMessageRepository to
 * RepositoryModule.provideCloudPrivateMessageApi. get() fetches the repository from its provider
 * on each call. The static providePrivateMessageApi serves callers holding one already.
 */
package app.di2;

import api.PrivateMessageApi;
import app.data.repository.PrivateMessageRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrivateMessageApiFactory implements Provider<PrivateMessageApi> {
  private final RepositoryModule module;

  private final Provider<PrivateMessageRepository> sourceProvider;

  public PrivateMessageApiFactory(RepositoryModule module, Provider<PrivateMessageRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public PrivateMessageApi get() {
    // Nothing is cached, and a null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCloudPrivateMessageApi(sourceProvider.get()));
  }

  public static PrivateMessageApiFactory create(RepositoryModule module, Provider<PrivateMessageRepository> sourceProvider) {
    return new PrivateMessageApiFactory(module, sourceProvider);
  }

  /** Proxies {@link RepositoryModule#provideCloudPrivateMessageApi(PrivateMessageRepository)}. */
  public static PrivateMessageApi providePrivateMessageApi(RepositoryModule instance, PrivateMessageRepository repo) {
    // Same module call and null check, with the repository passed in.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudPrivateMessageApi(repo));
  }
}
