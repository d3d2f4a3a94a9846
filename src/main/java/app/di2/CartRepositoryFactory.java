package app.di2;

import dagger.internal.Preconditions;
import executor.CartRepository;
import executor.CartSource;
import javax.inject.Provider;

/**
 * CartRepository is produced by AppModule2.bindCartRepository from a CartSource. Each get() looks
 * up the CartSource again.
 */
public final class CartRepositoryFactory implements Provider<CartRepository> {
  private final AppModule2 module;

  private final Provider<CartSource> sourceProvider;

  public CartRepositoryFactory(AppModule2 module, Provider<CartSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public CartRepository get() {
    return Preconditions.checkNotNullFromProvides(module.bindCartRepository(sourceProvider.get()));
  }

  public static CartRepositoryFactory create(AppModule2 module, Provider<CartSource> sourceProvider) {
    return new CartRepositoryFactory(module, sourceProvider);
  }

  /** Proxies {@link AppModule2#bindCartRepository(CartSource)}. */
  public static CartRepository provideCartRepository(AppModule2 instance, CartSource dataSource) {
    // Same module call, with the CartSource given directly.
    return Preconditions.checkNotNullFromProvides(instance.bindCartRepository(dataSource));
  }
}
