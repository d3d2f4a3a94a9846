/*
 * Builds the ServiceHolder whenever get() is called. It resolves the FjbPostRepository and
 * RxSessionErrorHandler providers in that order and passes both to the DomainModule. create() and
 * the static provideOrderRepository give ways in that need no constructor call or no providers.
 */
package app.di2;

import app.repository.FjbPostRepository;
import app.injection.RxSessionErrorHandler;
import app.injection.ServiceHolder;

import javax.inject.Provider;

/**
 * Supplies the ServiceHolder from DomainModule.newServiceHolder, which needs a
 * FjbPostRepository and an RxSessionErrorHandler.
 */
public final class OrderRepositoryFactory implements Provider {
  private final DomainModule module;

  private final Provider<FjbPostRepository> provider;

  private final Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider;

  public OrderRepositoryFactory(DomainModule module, Provider<FjbPostRepository> provider,
      Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider) {
    this.module = module;
    this.provider = provider;
    this.rxSessionErrorHandlerProvider = rxSessionErrorHandlerProvider;
  }

  @Override
  public ServiceHolder get() {
    // Both providers are queried on every call, and no ServiceHolder is kept between calls.
    return provideOrderRepository(module, provider.get(), rxSessionErrorHandlerProvider.get());
  }

  public static OrderRepositoryFactory create(DomainModule module,
      Provider<FjbPostRepository> provider,
      Provider<RxSessionErrorHandler> rxSessionErrorHandlerProvider) {
    return new OrderRepositoryFactory(module, provider, rxSessionErrorHandlerProvider);
  }

  public static ServiceHolder provideOrderRepository(DomainModule instance,
      FjbPostRepository fjbPostRepository, RxSessionErrorHandler rxSessionErrorHandler) {
    // checkNotNullFromProvides throws NullPointerException when newServiceHolder returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.newServiceHolder(fjbPostRepository, rxSessionErrorHandler));
  }
  
}
