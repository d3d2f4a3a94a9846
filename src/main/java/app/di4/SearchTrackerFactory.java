/*
 * Provides SearchTracker by calling CoreModule.provideSearchTracker, which creates a new
 * SearchTrackerImpl per call, so every get returns a separate tracker.
 */
package app.di4;

import javax.inject.Provider;

public final class SearchTrackerFactory implements Provider<app.core.SearchTracker> {
  private final CoreModule module;

  public SearchTrackerFactory(CoreModule module) {
    this.module = module;
  }

  public static SearchTrackerFactory create(CoreModule module) {
    return new SearchTrackerFactory(module);
  }

  public static app.core.SearchTracker proxyProvideSearchTracker(CoreModule instance) {
    // Throws NullPointerException if the module ever returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchTracker());
  }

  @Override
  public app.core.SearchTracker get() {
    return proxyProvideSearchTracker(module);
  }
}
