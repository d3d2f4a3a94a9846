/*
 * Adapts ApiModule.provideUserPreferences to a javax.inject Provider: get() resolves
 * AppPreferences from the wrapped provider and passes it to the module method. The static method
 * lets component code call the binding directly without building a factory.
 */
package app.di4;

import app.core.AppPreferences;
import app.core.UserPreferences;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * UserPreferences from ApiModule.provideUserPreferences, given AppPreferences.
 */
public final class ConverterFactory implements Provider<UserPreferences> {
  private final ApiModule module;

  private final Provider<AppPreferences> sourceProvider;

  public ConverterFactory(ApiModule module, Provider<AppPreferences> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public UserPreferences get() {
    return provideUserPreferences(module, sourceProvider.get());
  }

  public static ConverterFactory create(ApiModule module, Provider<AppPreferences> sourceProvider) {
    return new ConverterFactory(module, sourceProvider);
  }

  public static UserPreferences provideUserPreferences(ApiModule instance, AppPreferences preferences) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, and the module
    // method returns its argument, so a null AppPreferences fails here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferences(preferences));
  }
}
