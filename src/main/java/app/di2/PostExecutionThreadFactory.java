package app.di2;

import dagger.internal.Preconditions;
import executor.CartSource;
import executor.PostExecutionThread;
import javax.inject.Provider;

/**
 * Builds a PostExecutionThread from a CartSource through AppModule2. Each get() resolves the
 * CartSource provider again.
 */
public final class PostExecutionThreadFactory implements Provider<PostExecutionThread> {
  private final AppModule2 module;

  private final Provider<CartSource> sourceProvider;

  public PostExecutionThreadFactory(AppModule2 module, Provider<CartSource> sourceProvider) {
    // Fields are stored without null checks. A null module or provider fails only later, inside
    // get(), with a NullPointerException.
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public PostExecutionThread get() {
    return Preconditions.checkNotNullFromProvides(module.bindPostExecutionThread(sourceProvider.get()));
  }

  public static PostExecutionThreadFactory create(AppModule2 module, Provider<CartSource> sourceProvider) {
    return new PostExecutionThreadFactory(module, sourceProvider);
  }

  /** Proxies {@link AppModule2#bindPostExecutionThread(CartSource)}. */
  public static PostExecutionThread providePostExecutionThread(AppModule2 instance, CartSource cartSource) {
    return Preconditions.checkNotNullFromProvides(instance.bindPostExecutionThread(cartSource));
  }
}
