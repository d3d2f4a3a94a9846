/*
 * Makes PostExecutionThread available for injection by delegating to
 * AppModule2.bindPostExecutionThread. Callers either use a factory made by create() and call
 * get(), or call providePostExecutionThread with a DefaultSchedulers of their own.
 */
package app.di2;

import dagger.internal.Preconditions;
import app.domain.DefaultSchedulers;
import app.domain.PostExecutionThread;
import javax.inject.Provider;

/**
 * Builds a PostExecutionThread from a DefaultSchedulers through AppModule2. Each get() resolves the
 * DefaultSchedulers provider again.
 */
public final class PostExecutionThreadFactory implements Provider<PostExecutionThread> {
  private final AppModule2 module;

  private final Provider<DefaultSchedulers> sourceProvider;

  /**
   * Only keeps the references. No provider is asked until get() runs.
   */
  public PostExecutionThreadFactory(AppModule2 module, Provider<DefaultSchedulers> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public PostExecutionThread get() {
    // Nothing is stored between calls, so each get() returns whatever the module produces at that
    // moment. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindPostExecutionThread(sourceProvider.get()));
  }

  public static PostExecutionThreadFactory create(AppModule2 module, Provider<DefaultSchedulers> sourceProvider) {
    return new PostExecutionThreadFactory(module, sourceProvider);
  }

  /** Proxies {@link AppModule2#bindPostExecutionThread(DefaultSchedulers)}. */
  public static PostExecutionThread providePostExecutionThread(AppModule2 instance, DefaultSchedulers cartSource) {
    // Applies the same null rejection without any provider lookup.
    return Preconditions.checkNotNullFromProvides(instance.bindPostExecutionThread(cartSource));
  }
}
