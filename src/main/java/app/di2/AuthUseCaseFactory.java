/*
 * Builds the session-aware app.injection.AuthRepository for injection. On every get() it pulls the
 * underlying app.repository.AuthRepository and both session error handlers from their providers.
 * It then hands them to DomainModule.newAuthRepository through the static provideAuthUseCase.
 * Nothing is cached, so each get() returns whatever that module method builds from freshly
 * resolved inputs.
 */
package app.di2;

import app.injection.RxSessionErrorHandler;
import app.injection.SessionErrorHandler;
import app.injection.AuthRepository;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AuthUseCaseFactory implements Provider {
  private final DomainModule module;

  /**
   * Two types share the simple name AuthRepository: this provider yields the app.repository one,
   * which is the input, while the imported app.injection one is what get() returns.
   */
  private final Provider<app.repository.AuthRepository> provider1;

  private final Provider<RxSessionErrorHandler> provider2;

  private final Provider<SessionErrorHandler> provider3;

  public AuthUseCaseFactory(DomainModule module,
      Provider<app.repository.AuthRepository> provider1,
      Provider<RxSessionErrorHandler> provider2, Provider<SessionErrorHandler> provider3) {
    this.module = module;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
  }

  @Override public AuthRepository get() {
    return provideAuthUseCase(module, provider1.get(), provider2.get(), provider3.get());
  }

  public static AuthUseCaseFactory create(DomainModule module,
      Provider<app.repository.AuthRepository> provider1,
      Provider<RxSessionErrorHandler> provider2, Provider<SessionErrorHandler> provider3) {
    return new AuthUseCaseFactory(module, provider1, provider2, provider3);
  }

  public static AuthRepository provideAuthUseCase(DomainModule instance,
      app.repository.AuthRepository repository, RxSessionErrorHandler rxErrorWrapper,
      SessionErrorHandler errorWrapper) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException instead
    // of injecting null.
    return Preconditions.checkNotNull(instance.newAuthRepository(repository, rxErrorWrapper, errorWrapper));
  }
}
