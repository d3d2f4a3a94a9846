/*
 * Per-call Provider of PrivateMessageApi. Each get() resolves a PrivateMessageRepository and
 * routes it through the RepositoryModule, storing nothing.
 */
package app.di2;

import app.cache.disk.PrivateMessageRepository;

import api.PrivateMessageApi;

import javax.inject.Provider;

/**
 * Supplies PrivateMessageApi from RepositoryModule.provideDiskPrivateMessageApi over a
 * PrivateMessageRepository.
 */
public final class ViewStoreFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<PrivateMessageRepository> provider;

  public ViewStoreFactory(RepositoryModule module,
      Provider<PrivateMessageRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PrivateMessageApi get() {
    // The repository is resolved on every call, and no PrivateMessageApi is cached.
    return provideViewStore(module, provider.get());
  }

  public static ViewStoreFactory create(RepositoryModule module,
      Provider<PrivateMessageRepository> provider) {
    return new ViewStoreFactory(module, provider);
  }

  public static PrivateMessageApi provideViewStore(RepositoryModule instance,
      PrivateMessageRepository privateMessageRepository) {
    // Throws NullPointerException when provideDiskPrivateMessageApi returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDiskPrivateMessageApi(privateMessageRepository));
  }

}
