/*
 * Creates a PostSearchRepository by passing a MessageRepository and an RxSessionErrorHandler to
 * DomainModule.newPostSearchRepository. get() pulls both inputs from their providers on each call
 * and keeps no instance. The static providePostSearchRepository does the same with objects the
 * caller supplies.
 */
package app.di2;

import app.injection.PostSearchRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.MessageRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostSearchRepositoryFactory implements Provider<PostSearchRepository> {
  private final DomainModule module;

  private final Provider<MessageRepository> sourceProvider;

  private final Provider<RxSessionErrorHandler> secondSourceProvider;

  public PostSearchRepositoryFactory(
      DomainModule module,
      Provider<MessageRepository> sourceProvider,
      Provider<RxSessionErrorHandler> secondSourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.secondSourceProvider = secondSourceProvider;
  }

  @Override public PostSearchRepository get() {
    // The message repository is resolved before the error handler, matching the module's parameter
    // order. A null result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.newPostSearchRepository(sourceProvider.get(), secondSourceProvider.get()));
  }

  public static PostSearchRepositoryFactory create(
      DomainModule module,
      Provider<MessageRepository> sourceProvider,
      Provider<RxSessionErrorHandler> secondSourceProvider) {
    return new PostSearchRepositoryFactory(module, sourceProvider, secondSourceProvider);
  }

  /** Proxies {@link DomainModule#newPostSearchRepository(MessageRepository, RxSessionErrorHandler)}. */
  public static PostSearchRepository providePostSearchRepository(DomainModule instance, MessageRepository model, RxSessionErrorHandler errorHandler) {
    // Same module call and null check, with no provider involved.
    return Preconditions.checkNotNullFromProvides(instance.newPostSearchRepository(model, errorHandler));
  }
}
