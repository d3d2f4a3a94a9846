package app.di2;

import app.repo.TransformerFactory;
import dagger.internal.Preconditions;
import app.domain.SubscribeScheduler;
import app.domain.ThreadExecutor;
import javax.inject.Provider;

/**
 * Produces a TransformerFactory from a ThreadExecutor and a SubscribeScheduler through AppModule2.
 * Both providers are asked on each get(), and nothing is kept.
 */
public final class TransformerFactoryFactory implements Provider<TransformerFactory> {
  private final AppModule2 module;

  private final Provider<ThreadExecutor> sourceProvider;

  private final Provider<SubscribeScheduler> secondSourceProvider;

  public TransformerFactoryFactory(
      AppModule2 module,
      Provider<ThreadExecutor> sourceProvider,
      Provider<SubscribeScheduler> secondSourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.secondSourceProvider = secondSourceProvider;
  }

  @Override public TransformerFactory get() {
    // ThreadExecutor is fetched before SubscribeScheduler, in parameter order.
    return Preconditions.checkNotNullFromProvides(module.provideTransformerFactory(sourceProvider.get(), secondSourceProvider.get()));
  }

  public static TransformerFactoryFactory create(
      AppModule2 module,
      Provider<ThreadExecutor> sourceProvider,
      Provider<SubscribeScheduler> secondSourceProvider) {
    return new TransformerFactoryFactory(module, sourceProvider, secondSourceProvider);
  }

  /** Proxies {@link AppModule2#provideTransformerFactory(ThreadExecutor, SubscribeScheduler)}. */
  public static TransformerFactory provideTransformerFactory(AppModule2 instance, ThreadExecutor executor, SubscribeScheduler repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransformerFactory(executor, repository));
  }
}
