/*
 * Per-call Provider of HotTopicProvider. Each get() resolves the app.repository.HotTopicRepository
 * and passes it to the DomainModule, caching nothing.
 */
package app.di2;

import app.repository.HotTopicRepository;
import app.injection.HotTopicProvider;

import javax.inject.Provider;

/**
 * Supplies HotTopicProvider from DomainModule.newHotTopicProvider, given a HotTopicRepository.
 */
public final class StoreRepositoryFactory implements Provider {
  private final DomainModule module;

  private final Provider<HotTopicRepository> provider;

  public StoreRepositoryFactory(DomainModule module, Provider<HotTopicRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HotTopicProvider get() {
    // The repository is resolved on each call, and no HotTopicProvider is kept.
    return provideStoreRepository(module, provider.get());
  }

  public static StoreRepositoryFactory create(DomainModule module,
      Provider<HotTopicRepository> provider) {
    return new StoreRepositoryFactory(module, provider);
  }

  public static HotTopicProvider provideStoreRepository(DomainModule instance,
      HotTopicRepository hotTopicRepository) {
    // A null from newHotTopicProvider becomes a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newHotTopicProvider(hotTopicRepository));
  }

}
