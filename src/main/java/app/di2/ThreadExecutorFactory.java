package app.di2;

import dagger.internal.Preconditions;
import app.domain.ThreadExecutorImpl;
import app.domain.ThreadExecutor;
import javax.inject.Provider;

/**
 * ThreadExecutor is obtained from AppModule2.bindRepositoryBase applied to a ThreadExecutorImpl. The
 * ThreadExecutorImpl is fetched afresh on each get().
 */
public final class ThreadExecutorFactory implements Provider<ThreadExecutor> {
  private final AppModule2 module;

  private final Provider<ThreadExecutorImpl> sourceProvider;

  public ThreadExecutorFactory(AppModule2 module, Provider<ThreadExecutorImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public ThreadExecutor get() {
    return Preconditions.checkNotNullFromProvides(module.bindRepositoryBase(sourceProvider.get()));
  }

  public static ThreadExecutorFactory create(AppModule2 module, Provider<ThreadExecutorImpl> sourceProvider) {
    return new ThreadExecutorFactory(module, sourceProvider);
  }

  /** Proxies {@link AppModule2#bindRepositoryBase(ThreadExecutorImpl)}. */
  public static ThreadExecutor provideThreadExecutor(AppModule2 instance, ThreadExecutorImpl jobExecutor) {
    // Same call, with a ThreadExecutorImpl supplied by the caller.
    return Preconditions.checkNotNullFromProvides(instance.bindRepositoryBase(jobExecutor));
  }
}
