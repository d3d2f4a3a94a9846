/*
 * Produces a PostCategoryRepository on demand by resolving three providers and handing their
 * values to the DomainModule. get() is the instance path. provideCheckoutRepository is the static
 * path for callers that already hold the resolved values.
 */
package app.di2;

import app.injection.PostCategoryRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.MasterDataRepository;
import app.repository.TransactionRepository;

import javax.inject.Provider;

/**
 * Supplies PostCategoryRepository from DomainModule.newPostCategoryRepository. It takes the
 * transaction and master data repositories plus an RxSessionErrorHandler.
 */
public final class CheckoutRepositoryFactory implements Provider {
  private final DomainModule module;

  /**
   * Supplies the TransactionRepository, the first value passed to the module.
   */
  private final Provider<TransactionRepository> provider;

  private final Provider<MasterDataRepository> masterDataRepositoryProvider;

  private final Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider;

  public CheckoutRepositoryFactory(DomainModule module, Provider<TransactionRepository> provider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider) {
    this.module = module;
    this.provider = provider;
    this.masterDataRepositoryProvider = masterDataRepositoryProvider;
    this.rxSessionErrorHandlerProvider = rxSessionErrorHandlerProvider;
  }

  @Override
  public PostCategoryRepository get() {
    // The three providers are resolved left to right on every call and nothing is cached here, so
    // each get() reaches newPostCategoryRepository again.
    return provideCheckoutRepository(module, provider.get(), masterDataRepositoryProvider.get(),
        rxSessionErrorHandlerProvider.get());
  }

  public static CheckoutRepositoryFactory create(DomainModule module,
      Provider<TransactionRepository> provider,
      Provider<MasterDataRepository> masterDataRepositoryProvider,
      Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider) {
    return new CheckoutRepositoryFactory(module, provider, masterDataRepositoryProvider, rxSessionErrorHandlerProvider);
  }

  public static PostCategoryRepository provideCheckoutRepository(DomainModule instance,
      TransactionRepository transactionRepository, MasterDataRepository masterDataRepository,
      RxSessionErrorHandler rxSessionErrorHandler) {
    // checkNotNullFromProvides returns a non-null module result unchanged and throws
    // NullPointerException on null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newPostCategoryRepository(transactionRepository, masterDataRepository, rxSessionErrorHandler));
  }

}
