/*
 * Supplies the app.injection ShippingRepository by asking DomainModule.newUseCaseA to wrap the
 * app.repository ShippingRepository together with an RxSessionErrorHandler. get() pulls arguments
 * from both providers on each call and hands them to the static provideUseCaseA, which rejects a
 * null result.
 */
package app.di2;

import app.injection.RxSessionErrorHandler;
import app.repository.ShippingRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * app.injection.ShippingRepository from DomainModule.newUseCaseA, given the app.repository
 * ShippingRepository and an RxSessionErrorHandler. Both providers are asked on every get().
 */
public final class UseCaseAFactory implements Provider<app.injection.ShippingRepository> {
  private final DomainModule module;

  /**
   * This ShippingRepository is the imported app.repository type; only the return type of get() is
   * spelled out as app.injection.
   */
  private final Provider<ShippingRepository> sourceProvider;

  private final Provider<RxSessionErrorHandler> secondSourceProvider;

  public UseCaseAFactory(DomainModule module, Provider<ShippingRepository> sourceProvider,
      Provider<RxSessionErrorHandler> secondSourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.secondSourceProvider = secondSourceProvider;
  }

  @Override public app.injection.ShippingRepository get() {
    return provideUseCaseA(module, sourceProvider.get(), secondSourceProvider.get());
  }

  public static UseCaseAFactory create(DomainModule module,
      Provider<ShippingRepository> sourceProvider,
      Provider<RxSessionErrorHandler> secondSourceProvider) {
    return new UseCaseAFactory(module, sourceProvider, secondSourceProvider);
  }

  /** Proxies {@link DomainModule#newUseCaseA(ShippingRepository, RxSessionErrorHandler)}. */
  public static app.injection.ShippingRepository provideUseCaseA(DomainModule instance,
      ShippingRepository repository, RxSessionErrorHandler rxErrorHandler) {
    // A null from newUseCaseA throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.newUseCaseA(repository, rxErrorHandler));
  }
}
