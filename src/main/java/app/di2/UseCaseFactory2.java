/*
 * Supplies LapakSearchRepository by drawing five inputs from their providers on each get(): a
 * search repository, master data, the app.repository CategoryRepository and both session error
 * handlers. They go, in that order, to the static provideUseCase, which calls
 * DomainModule.newUseCaseY and null-checks the result. newUseCaseY constructs with new, so every
 * get() returns a distinct instance even when the inputs are shared.
 */
package app.di2;

import app.injection.LapakSearchRepository;
import app.injection.RxSessionErrorHandler;
import app.injection.SessionErrorHandler;
import app.repository.CategoryRepository;
import app.repository.MasterDataRepository;
import app.repository.SearchRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UseCaseFactory2 implements Provider {
  private final DomainModule module;

  private final Provider<SearchRepository> provider1;

  private final Provider<MasterDataRepository> provider2;

  /**
   * This is the app.repository CategoryRepository, not the api interface of the same name that
   * RepositoryModule binds.
   */
  private final Provider<CategoryRepository> provider3;

  private final Provider<RxSessionErrorHandler> provider4;

  private final Provider<SessionErrorHandler> provider5;

  public UseCaseFactory2(DomainModule module, Provider<SearchRepository> provider1,
      Provider<MasterDataRepository> provider2, Provider<CategoryRepository> provider3,
      Provider<RxSessionErrorHandler> provider4, Provider<SessionErrorHandler> provider5) {
    this.module = module;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
  }

  @Override public LapakSearchRepository get() {
    // Java evaluates arguments left to right, so provider1 to provider5 are queried in that order;
    // if one throws, the later ones are not queried.
    return provideUseCase(module, provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
  }

  public static UseCaseFactory2 create(DomainModule module,
      Provider<SearchRepository> provider1, Provider<MasterDataRepository> provider2,
      Provider<CategoryRepository> provider3, Provider<RxSessionErrorHandler> provider4,
      Provider<SessionErrorHandler> provider5) {
    return new UseCaseFactory2(module, provider1, provider2, provider3, provider4, provider5);
  }

  public static LapakSearchRepository provideUseCase(DomainModule instance,
      SearchRepository searchRepository, MasterDataRepository dataRepository,
      CategoryRepository categoryRepository, RxSessionErrorHandler rxErrorWrapper,
      SessionErrorHandler errorHandler) {
    // A null from newUseCaseY becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.newUseCaseY(searchRepository, dataRepository, categoryRepository, rxErrorWrapper, errorHandler));
  }
}
