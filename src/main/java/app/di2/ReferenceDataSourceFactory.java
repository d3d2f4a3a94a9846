/*
 * Supplies a ReferenceDataSource from AppModule2.provideSettingsRepository. That method takes no
 * arguments, so the factory holds only the module.
 */
package app.di2;

import app.data.reference.ReferenceDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReferenceDataSourceFactory implements Provider<ReferenceDataSource> {
  private final AppModule2 module;

  public ReferenceDataSourceFactory(AppModule2 module) {
    this.module = module;
  }

  @Override public ReferenceDataSource get() {
    // Each call invokes the module again, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsRepository());
  }

  public static ReferenceDataSourceFactory create(AppModule2 module) {
    return new ReferenceDataSourceFactory(module);
  }

  /** Proxies {@link AppModule2#provideSettingsRepository()}. */
  public static ReferenceDataSource provideReferenceDataSource(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository());
  }
}
