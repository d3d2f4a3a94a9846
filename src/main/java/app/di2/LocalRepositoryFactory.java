/*
 * Supplies AuthApi by fetching an AuthRepositoryImpl on each get() and passing it to
 * RepositoryModule.provideCloudAuthApi. The value handed out is the same object the
 * AuthRepositoryImpl provider returned, typed as the "CLOUD" AuthApi.
 */
package app.di2;

import api.AuthApi;
import app.data.repository.AuthRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LocalRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<AuthRepositoryImpl> provider;

  public LocalRepositoryFactory(RepositoryModule module, Provider<AuthRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public AuthApi get() {
    return provideLocalRepository(module, provider.get());
  }

  public static LocalRepositoryFactory create(RepositoryModule module,
      Provider<AuthRepositoryImpl> provider) {
    return new LocalRepositoryFactory(module, provider);
  }

  public static AuthApi provideLocalRepository(RepositoryModule instance,
      AuthRepositoryImpl repository) {
    // The module returns the repository itself; checkNotNull throws NullPointerException if the
    // provider yielded null.
    return Preconditions.checkNotNull(instance.provideCloudAuthApi(repository));
  }
}
