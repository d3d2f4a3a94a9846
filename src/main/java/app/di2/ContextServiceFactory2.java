/*
 * Turns an Android Context into a CacheConfig for injection. get() resolves the Context first and
 * then delegates to the static provideContextService. Callers can also use that static method
 * directly with their own module and Context.
 */
package app.di2;

import android.content.Context;
import app.image.network.CacheConfig;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies CacheConfig from CacheModule.provideCacheConfig. The Context provider is queried
 * again on every get(), and nothing is held here.
 */
public final class ContextServiceFactory2 implements Provider {
  private final CacheModule module;

  private final Provider<Context> provider;

  public ContextServiceFactory2(CacheModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public CacheConfig get() {
    return provideContextService(module, provider.get());
  }

  public static ContextServiceFactory2 create(CacheModule module,
      Provider<Context> provider) {
    return new ContextServiceFactory2(module, provider);
  }

  public static CacheConfig provideContextService(CacheModule instance, Context context) {
    // If CacheModule.provideCacheConfig returns null, checkNotNull throws NullPointerException, so
    // the failure shows at injection time rather than at first use.
    return Preconditions.checkNotNull(instance.provideCacheConfig(context));
  }
}
