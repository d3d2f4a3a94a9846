/*
 * Supplies UserSession by pulling session storage, user settings, the OAuth client, cache database
 * access and reference data from their providers on every get(). It passes them, in that order,
 * through the static provideZUseCase to DomainModule.newUseCaseZ. Nothing is stored between calls,
 * and newUseCaseZ constructs with new, so each get() produces a separate UserSession.
 */
package app.di2;

import app.network.OAuthClient;
import app.data.reference.CacheDatabaseAccess;
import app.data.reference.ReferenceDataSource;
import app.injection.UserSession;
import app.prefs.SessionStore;
import app.prefs.UserSettingsStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ZUseCaseFactory implements Provider {
  private final DomainModule module;

  private final Provider<SessionStore> provider1;

  private final Provider<UserSettingsStore> provider2;

  /**
   * Feeds the parameter named authStore in provideZUseCase and newUseCaseZ.
   */
  private final Provider<OAuthClient> provider3;

  private final Provider<CacheDatabaseAccess> provider4;

  private final Provider<ReferenceDataSource> provider5;

  public ZUseCaseFactory(DomainModule module, Provider<SessionStore> provider1,
      Provider<UserSettingsStore> provider2, Provider<OAuthClient> provider3,
      Provider<CacheDatabaseAccess> provider4, Provider<ReferenceDataSource> provider5) {
    this.module = module;
    this.provider1 = provider1;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
  }

  @Override public UserSession get() {
    // Arguments are evaluated left to right, so provider1 is queried first and provider5 last; an
    // exception from one provider stops the later ones from running.
    return provideZUseCase(module, provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get());
  }

  public static ZUseCaseFactory create(DomainModule module,
      Provider<SessionStore> provider1, Provider<UserSettingsStore> provider2,
      Provider<OAuthClient> provider3, Provider<CacheDatabaseAccess> provider4,
      Provider<ReferenceDataSource> provider5) {
    return new ZUseCaseFactory(module, provider1, provider2, provider3, provider4, provider5);
  }

  public static UserSession provideZUseCase(DomainModule instance,
      SessionStore sessionStore, UserSettingsStore userSettingsStore, OAuthClient authStore,
      CacheDatabaseAccess databaseAccess, ReferenceDataSource dataSource) {
    // checkNotNull throws NullPointerException rather than return a null UserSession.
    return Preconditions.checkNotNull(instance.newUseCaseZ(sessionStore, userSettingsStore, authStore, databaseAccess, dataSource));
  }
}
