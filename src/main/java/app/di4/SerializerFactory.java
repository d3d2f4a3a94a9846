/*
 * Adapts ApiModule.provideErrorDialogPresenter to a Provider: each get() resolves UserPreferences
 * from the wrapped provider and builds a new presenter from it. The static method gives component
 * code the same path without a factory instance.
 */
package app.di4;

import app.core.ErrorDialogPresenter;
import app.core.UserPreferences;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * ErrorDialogPresenter from ApiModule.provideErrorDialogPresenter, given the UserPreferences.
 */
public final class SerializerFactory implements Provider<ErrorDialogPresenter> {
  private final ApiModule module;

  private final Provider<UserPreferences> sourceProvider;

  public SerializerFactory(ApiModule module, Provider<UserPreferences> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ErrorDialogPresenter get() {
    return provideErrorDialogPresenter(module, sourceProvider.get());
  }

  public static SerializerFactory create(ApiModule module, Provider<UserPreferences> sourceProvider) {
    return new SerializerFactory(module, sourceProvider);
  }

  public static ErrorDialogPresenter provideErrorDialogPresenter(ApiModule instance, UserPreferences preferences) {
    // A null return from the module method becomes a NullPointerException here rather than
    // reaching the screen code.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorDialogPresenter(preferences));
  }
}
