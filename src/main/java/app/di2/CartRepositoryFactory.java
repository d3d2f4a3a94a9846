package app.di2;

import dagger.internal.Preconditions;
import app.domain.SubscribeScheduler;
import app.domain.DefaultSchedulers;
import javax.inject.Provider;

/**
 * SubscribeScheduler is produced by AppModule2.bindCartRepository from a DefaultSchedulers. Each get() looks
 * up the DefaultSchedulers again.
 */
public final class CartRepositoryFactory implements Provider<SubscribeScheduler> {
  private final AppModule2 module;

  private final Provider<DefaultSchedulers> sourceProvider;

  public CartRepositoryFactory(AppModule2 module, Provider<DefaultSchedulers> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public SubscribeScheduler get() {
    return Preconditions.checkNotNullFromProvides(module.bindCartRepository(sourceProvider.get()));
  }

  public static CartRepositoryFactory create(AppModule2 module, Provider<DefaultSchedulers> sourceProvider) {
    return new CartRepositoryFactory(module, sourceProvider);
  }

  /** Proxies {@link AppModule2#bindCartRepository(DefaultSchedulers)}. */
  public static SubscribeScheduler provideCartRepository(AppModule2 instance, DefaultSchedulers dataSource) {
    // Same module call, with the DefaultSchedulers given directly.
    return Preconditions.checkNotNullFromProvides(instance.bindCartRepository(dataSource));
  }
}
