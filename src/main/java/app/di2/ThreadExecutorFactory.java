package app.di2;

import dagger.internal.Preconditions;
import executor.RepositoryBase;
import executor.ThreadExecutor;
import javax.inject.Provider;

/**
 * ThreadExecutor is obtained from AppModule2.bindRepositoryBase applied to a RepositoryBase. The
 * RepositoryBase is fetched afresh on each get().
 */
public final class ThreadExecutorFactory implements Provider<ThreadExecutor> {
  private final AppModule2 module;

  private final Provider<RepositoryBase> sourceProvider;

  public ThreadExecutorFactory(AppModule2 module, Provider<RepositoryBase> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public ThreadExecutor get() {
    return Preconditions.checkNotNullFromProvides(module.bindRepositoryBase(sourceProvider.get()));
  }

  public static ThreadExecutorFactory create(AppModule2 module, Provider<RepositoryBase> sourceProvider) {
    return new ThreadExecutorFactory(module, sourceProvider);
  }

  /** Proxies {@link AppModule2#bindRepositoryBase(RepositoryBase)}. */
  public static ThreadExecutor provideThreadExecutor(AppModule2 instance, RepositoryBase jobExecutor) {
    // Same call, with a RepositoryBase supplied by the caller.
    return Preconditions.checkNotNullFromProvides(instance.bindRepositoryBase(jobExecutor));
  }
}
