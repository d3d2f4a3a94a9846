/*
 * Assembles a PostPriceRepository from a NegotiationRepository, a MasterDataRepository and an
 * RxSessionErrorHandler by calling DomainModule.newPostPriceRepository. The constructor only
 * stores the module and three providers. get() resolves all three on every call and keeps no
 * result. providePostPriceRepository is the static path for callers that already hold the three
 * dependencies.
 */
package app.di2;

import app.injection.PostPriceRepository;
import app.injection.RxSessionErrorHandler;
import app.repository.MasterDataRepository;
import app.repository.NegotiationRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PostPriceRepositoryFactory implements Provider<PostPriceRepository> {
  private final DomainModule module;

  private final Provider<NegotiationRepository> sourceProvider;

  private final Provider<MasterDataRepository> secondSourceProvider;

  private final Provider<RxSessionErrorHandler> thirdSourceProvider;

  public PostPriceRepositoryFactory(
      DomainModule module,
      Provider<NegotiationRepository> sourceProvider,
      Provider<MasterDataRepository> secondSourceProvider,
      Provider<RxSessionErrorHandler> thirdSourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.secondSourceProvider = secondSourceProvider;
    this.thirdSourceProvider = thirdSourceProvider;
  }

  @Override public PostPriceRepository get() {
    // Providers are read in declaration order: negotiation, master data, then error handler.
    // Because the types are all distinct, a wrong order would fail type checking. A null
    // repository from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.newPostPriceRepository(sourceProvider.get(), secondSourceProvider.get(), thirdSourceProvider.get()));
  }

  public static PostPriceRepositoryFactory create(
      DomainModule module,
      Provider<NegotiationRepository> sourceProvider,
      Provider<MasterDataRepository> secondSourceProvider,
      Provider<RxSessionErrorHandler> thirdSourceProvider) {
    return new PostPriceRepositoryFactory(module, sourceProvider, secondSourceProvider, thirdSourceProvider);
  }

  /** Proxies {@link DomainModule#newPostPriceRepository(NegotiationRepository, MasterDataRepository, RxSessionErrorHandler)}. */
  public static PostPriceRepository providePostPriceRepository(DomainModule instance, NegotiationRepository refRep, MasterDataRepository locationRep, RxSessionErrorHandler repo) {
    // Rejects a null result just as get() does, but skips the provider lookups.
    return Preconditions.checkNotNullFromProvides(instance.newPostPriceRepository(refRep, locationRep, repo));
  }
}
