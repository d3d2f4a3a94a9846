/*
 * Yields a SchedulerProvider by passing a ThreadExecutor and a PostExecutionThread to
 * AppModule2.provideCheckoutRepository. get() resolves both providers on every call and keeps no
 * instance. The static provideSchedulerProvider does the same for callers holding both objects.
 */
package app.di2;

import app.repo.SchedulerProvider;
import dagger.internal.Preconditions;
import app.domain.PostExecutionThread;
import app.domain.ThreadExecutor;
import javax.inject.Provider;

public final class SchedulerProviderFactory implements Provider<SchedulerProvider> {
  private final AppModule2 module;

  private final Provider<ThreadExecutor> sourceProvider;

  private final Provider<PostExecutionThread> secondSourceProvider;

  public SchedulerProviderFactory(
      AppModule2 module,
      Provider<ThreadExecutor> sourceProvider,
      Provider<PostExecutionThread> secondSourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.secondSourceProvider = secondSourceProvider;
  }

  @Override public SchedulerProvider get() {
    // The ThreadExecutor is fetched before the PostExecutionThread, in the module's parameter
    // order. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCheckoutRepository(sourceProvider.get(), secondSourceProvider.get()));
  }

  public static SchedulerProviderFactory create(
      AppModule2 module,
      Provider<ThreadExecutor> sourceProvider,
      Provider<PostExecutionThread> secondSourceProvider) {
    return new SchedulerProviderFactory(module, sourceProvider, secondSourceProvider);
  }

  /** Proxies {@link AppModule2#provideCheckoutRepository(ThreadExecutor, PostExecutionThread)}. */
  public static SchedulerProvider provideSchedulerProvider(AppModule2 instance, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Same module call and null rejection, with the dependencies passed straight through.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutRepository(threadExecutor, postExecutionThread));
  }
}
