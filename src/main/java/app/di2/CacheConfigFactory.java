/*
 * Turns an Android Context into a CacheConfig through CacheModule.createCacheConfig. get() fetches
 * the Context from its provider on each call. The static provideCacheConfig does this for a
 * Context already in hand.
 */
package app.di2;

import android.content.Context;
import app.image.network.CacheConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheConfigFactory implements Provider<CacheConfig> {
  private final CacheModule module;

  private final Provider<Context> sourceProvider;

  public CacheConfigFactory(CacheModule module, Provider<Context> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public CacheConfig get() {
    // Throws a NullPointerException instead of returning a null CacheConfig.
    return Preconditions.checkNotNullFromProvides(module.createCacheConfig(sourceProvider.get()));
  }

  public static CacheConfigFactory create(CacheModule module, Provider<Context> sourceProvider) {
    return new CacheConfigFactory(module, sourceProvider);
  }

  /** Proxies {@link CacheModule#createCacheConfig(Context)}. */
  public static CacheConfig provideCacheConfig(CacheModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createCacheConfig(context));
  }
}
