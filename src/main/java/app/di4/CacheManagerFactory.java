/*
 * Hands out CacheManager instances by calling CoreModule.provideCacheManager, which builds a new
 * CacheManagerImpl each time, so every get call yields a distinct object.
 */
package app.di4;

import javax.inject.Provider;

public final class CacheManagerFactory implements Provider<app.core.CacheManager> {
  private final CoreModule module;

  public CacheManagerFactory(CoreModule module) {
    this.module = module;
  }

  public static CacheManagerFactory create(CoreModule module) {
    return new CacheManagerFactory(module);
  }

  public static app.core.CacheManager proxyProvideCacheManager(CoreModule instance) {
    // A null from the module method makes this throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCacheManager());
  }

  @Override
  public app.core.CacheManager get() {
    return proxyProvideCacheManager(module);
  }
}
