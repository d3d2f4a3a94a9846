/*
 * Builds a PostStatusRepository from a PurchaseRepository and an RxSessionErrorHandler through
 * DomainModule.newPostStatusRepository. get() resolves both providers anew every time and returns
 * the module's result without caching it. providePostStatusRepository makes the identical call for
 * callers that already have both objects.
 */
package app.di2;

import app.injection.PostStatusRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.PurchaseRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostStatusRepositoryFactory implements Provider<PostStatusRepository> {
  private final DomainModule module;

  private final Provider<PurchaseRepository> sourceProvider;

  private final Provider<RxSessionErrorHandler> secondSourceProvider;

  public PostStatusRepositoryFactory(
      DomainModule module,
      Provider<PurchaseRepository> sourceProvider,
      Provider<RxSessionErrorHandler> secondSourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.secondSourceProvider = secondSourceProvider;
  }

  @Override public PostStatusRepository get() {
    // The purchase repository is fetched first, then the error handler, in the module's parameter
    // order. A null repository throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.newPostStatusRepository(sourceProvider.get(), secondSourceProvider.get()));
  }

  public static PostStatusRepositoryFactory create(
      DomainModule module,
      Provider<PurchaseRepository> sourceProvider,
      Provider<RxSessionErrorHandler> secondSourceProvider) {
    return new PostStatusRepositoryFactory(module, sourceProvider, secondSourceProvider);
  }

  /** Proxies {@link DomainModule#newPostStatusRepository(PurchaseRepository, RxSessionErrorHandler)}. */
  public static PostStatusRepository providePostStatusRepository(DomainModule instance, PurchaseRepository refDataRep, RxSessionErrorHandler errorHandler) {
    // Null results are rejected here exactly as in get().
    return Preconditions.checkNotNullFromProvides(instance.newPostStatusRepository(refDataRep, errorHandler));
  }
}
