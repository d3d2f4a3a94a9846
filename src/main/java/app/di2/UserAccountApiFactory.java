/*
 * Supplies a UserAccountApi built from a UserDisk by RepositoryModule.provideDiskUserAccountApi.
 * get() fetches the UserDisk from its provider on each call and caches nothing. The static
 * provideUserAccountApi takes a UserDisk directly.
 */
package app.di2;

import api.UserAccountApi;
import app.cache.disk.UserDisk;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserAccountApiFactory implements Provider<UserAccountApi> {
  private final RepositoryModule module;

  private final Provider<UserDisk> sourceProvider;

  public UserAccountApiFactory(RepositoryModule module, Provider<UserDisk> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override public UserAccountApi get() {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDiskUserAccountApi(sourceProvider.get()));
  }

  public static UserAccountApiFactory create(RepositoryModule module, Provider<UserDisk> sourceProvider) {
    return new UserAccountApiFactory(module, sourceProvider);
  }

  /** Proxies {@link RepositoryModule#provideDiskUserAccountApi(UserDisk)}. */
  public static UserAccountApi provideUserAccountApi(RepositoryModule instance, UserDisk repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiskUserAccountApi(repo));
  }
}
